/*
 * Builds the login POST request from the stored phone number and the given password, tagging the
 * login type as Android. The result type is BaseMsg, and the caller's callback is passed through.
 */
package author.pelnevan.model.runnable.templete;

import android.content.Context;

import author.pelnevan.controller.util.UserManager;
import author.pelnevan.model.config.AddressHolder;
import author.pelnevan.model.entity.base.BaseMsg;
import author.pelnevan.model.runnable.callback.DataCallback;
import author.pelnevan.model.runnable.callback.RequestExecutor;

import cry.xutils.MOTHED;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class LoginTemplete {

	public RequestExecutor<BaseMsg> getTemple(Context context,
			String password, DataCallback<BaseMsg> runnable) {
		String url = AddressHolder.getAdress().getLogin();
		List<NameValuePair> list = new ArrayList<NameValuePair>();
		// The mobile value comes from UserManager rather than a parameter, so the number used is
		// whatever UserManager holds when this runs.
		list.add(new BasicNameValuePair("mobile", new UserManager()
				.getRelaPhoneNumber()));
		list.add(new BasicNameValuePair("password", password));
		list.add(new BasicNameValuePair("loginType", "Android"));// 必需添加来源
		RequestExecutor<BaseMsg> execute = new RequestExecutor<BaseMsg>(context,
				BaseMsg.class, url, list, runnable, MOTHED.POST);
		// The link-error dialog flag is turned off for login.
		execute.setEnable_LinkErrorDialog(false);
		return execute;
	}

}
