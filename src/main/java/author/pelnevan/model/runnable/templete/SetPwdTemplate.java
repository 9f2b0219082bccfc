/*
 * Builds a POST request that sets a new password for a mobile number. Only mobile and password are
 * sent, with the dialog flag on, and the MsgObj reply goes to the caller's callback. No user key
 * is attached, unlike the logged-in templates here.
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
 * 忘记密码任务构造工具
 */

public class SetPwdTemplate {
	public RequestExecutor<MsgObj> getTemplete(Context context, String mobile, String password, DataCallback<MsgObj> resultCallback)
	{
		List<BasicNameValuePair> nameValuePairs = new ArrayList<>();
		nameValuePairs.add(new BasicNameValuePair("mobile", mobile));
		nameValuePairs.add(new BasicNameValuePair("password", password));

		RequestExecutor<MsgObj> runnable=new RequestExecutor<>(context,MsgObj.class, AddressHolder.getAdress().postSetPwd(), nameValuePairs, resultCallback, MOTHED.POST);
		runnable.setEnable_dialog(true);
		return runnable;
	}
}
