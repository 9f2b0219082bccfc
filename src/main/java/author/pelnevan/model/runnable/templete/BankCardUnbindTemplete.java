/*
 * Builds, without executing it, a POST request that asks whether the card with the given bind ID
 * can be unbound, with the parsed CanUnBindCard going to the caller's callback.
 */
package author.pelnevan.model.runnable.templete;

import android.content.Context;

import author.pelnevan.controller.util.UserManager;
import author.pelnevan.model.config.AddressHolder;
import author.pelnevan.model.entity.CanUnBindCard;
import author.pelnevan.model.runnable.callback.DataCallback;
import author.pelnevan.model.runnable.callback.RequestExecutor;

import cry.xutils.MOTHED;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * 判断是否可以解绑这张卡的模版
 * 
 * datacallback返回的是CanUnBindCard的数据对象
 * 
 */
public class BankCardUnbindTemplete {

	/**
	 * @param context
	 * @param bindIdBank  绑定ID
	 * @param callback
	 * @return
	 */
	public RequestExecutor<CanUnBindCard> getTemplete(Context context,String bindIdBank, DataCallback<CanUnBindCard> callback) {
		List<BasicNameValuePair> list = new ArrayList<BasicNameValuePair>();
		// The bind ID travels under the key bankId, the same key the delete-card request uses.
		list.add(new BasicNameValuePair("bankId", bindIdBank));
		// Read at build time, so the key belongs to the user logged in when the request is built.
		String userKey = new UserManager().getUserKey();
		list.add(new BasicNameValuePair("userKey", userKey));

		RequestExecutor<CanUnBindCard> task = new RequestExecutor<CanUnBindCard>(
				context, CanUnBindCard.class, AddressHolder.getAdress()
				.getBankCardCanUnBind(), list, callback,
				MOTHED.POST);
		// Dialog flag on; the caller still has to execute the returned task.
		task.setEnable_dialog(true);
		return task;
	}

}
