/*
 * Builds the POST request that sets a new password from mobile, code, password and flag fields.
 * Subclasses supply Finish, which the EditPassCallback created here calls after a successful
 * reply.
 */
package author.pelnevan.model.runnable.templete;

import android.content.Context;

import author.pelnevan.model.config.AddressHolder;
import author.pelnevan.model.entity.base.BaseMsg;
import author.pelnevan.model.runnable.callback.RequestExecutor;

import cry.xutils.MOTHED;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/** 修改密码 **/
public abstract class EditPassTemplete {

	/**
	 * Called by EditPassCallback only after the reply status is "0" and the stored user has been
	 * cleared.
	 */
	public abstract void Finish();

	public RequestExecutor<BaseMsg> getTemplete(Context context, String mobile,
			String verifyCode, String newPassword, String isForget,
			String isAuthen, String idcard) {
		List<NameValuePair> list = new ArrayList<NameValuePair>();
		// A null or empty isAuthen is sent as false. isForget gets no such default and is sent as
		// given.
		if (isAuthen == null)
			isAuthen = "false";
		else if (isAuthen.equals(""))
			isAuthen = "false";
		list.add(new BasicNameValuePair("mobile", mobile));
		list.add(new BasicNameValuePair("code", verifyCode));
		list.add(new BasicNameValuePair("password", newPassword));
		list.add(new BasicNameValuePair("isForget", isForget));
		list.add(new BasicNameValuePair("isAuthen", isAuthen));
		// idCard is left out when null, but an empty string is still sent.
		if (idcard != null)
			list.add(new BasicNameValuePair("idCard", idcard));

		RequestExecutor<BaseMsg> request = new RequestExecutor<BaseMsg>(
				context, BaseMsg.class, AddressHolder.getAdress()
						.getEditPass(), list, new EditPassCallback(this,
						context), MOTHED.POST);
		request.setEnable_dialog(true);
		return request;
	}

}
