/*
 * Builds, without executing it, a POST request that binds a bank card to the current user from the
 * holder's ID number, real name and card number, delivering a BankSign to the callback.
 */
package author.pelnevan.model.runnable.templete;

import android.content.Context;

import author.pelnevan.controller.util.UserManager;
import author.pelnevan.model.config.AddressHolder;
import author.pelnevan.model.entity.BankSign;
import author.pelnevan.model.runnable.callback.DataCallback;
import author.pelnevan.model.runnable.callback.RequestExecutor;

import cry.xutils.MOTHED;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/***
 * 绑定银行卡
 * 
 *
 */
public class BankSignTemplete {

	public RequestExecutor<BankSign> getTemplete(Context context, String idCard,
												 String realName, String cardNumber,
												 DataCallback<BankSign> callback) {
		List<BasicNameValuePair> list = new ArrayList<BasicNameValuePair>();

		// The user key comes from UserManager and not from the caller, so binding always targets
		// the logged-in user.
		String userKey = new UserManager().getUserKey();
		list.add(new BasicNameValuePair("userKey", userKey));
		list.add(new BasicNameValuePair("idCard", idCard));
		list.add(new BasicNameValuePair("realName", realName));
		list.add(new BasicNameValuePair("cardNumber", cardNumber));
		// The from field is fixed to Android; callers cannot set it.
		list.add(new BasicNameValuePair("from", "Android"));

		// The address comes from posttbanksign, and the pairs go in the order added above.
		RequestExecutor<BankSign> task=new RequestExecutor<BankSign>(context, BankSign.class,
				AddressHolder.getAdress().posttbanksign(),
				list, callback, MOTHED.POST);
		task.setEnable_dialog(true);
		return task;
	}

}
