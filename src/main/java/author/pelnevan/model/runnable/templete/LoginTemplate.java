/*
 * Builds a POST login request carrying mobile, password and a fixed loginType of Android, with the
 * dialog flag on. The MsgObj reply goes to the caller's callback, which decides what to do with a
 * successful login.
 */
package author.pelnevan.model.runnable.templete;

import android.content.Context;

import author.pelnevan.model.config.AddressHolder;
import author.pelnevan.model.entity.MsgObj;
import author.pelnevan.model.runnable.callback.DataCallback;
import author.pelnevan.model.runnable.callback.RequestExecutor;

import cry.xutils.MOTHED;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * 登录任务构造工具
 */

public class LoginTemplate {
	public RequestExecutor<MsgObj> getTemplete(Context context, String mobile, String password, DataCallback<MsgObj> resultCallback)
	{
		List<BasicNameValuePair> nameValuePairs = new ArrayList<>();
		// Values are sent as given; an empty or null mobile or password is not checked here.
		nameValuePairs.add(new BasicNameValuePair("mobile", mobile));
		nameValuePairs.add(new BasicNameValuePair("password", password));
		nameValuePairs.add(new BasicNameValuePair("loginType", "Android"));

		RequestExecutor<MsgObj> runnable=new RequestExecutor<>(context,MsgObj.class, AddressHolder.getAdress().getLogin(), nameValuePairs, resultCallback, MOTHED.POST);
		runnable.setEnable_dialog(true);
		return runnable;
	}
}
