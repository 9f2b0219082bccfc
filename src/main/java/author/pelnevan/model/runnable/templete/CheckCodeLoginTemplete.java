/*
 * Builds, without executing it, a signed POST that logs in with a mobile number and a received
 * verification code, reporting a MsgObj to the callback.
 */
package author.pelnevan.model.runnable.templete;

import android.content.Context;

import author.pelnevan.controller.util.SignUtil;
import author.pelnevan.model.config.AddressHolder;
import author.pelnevan.model.entity.MsgObj;
import author.pelnevan.model.runnable.callback.DataCallback;
import author.pelnevan.model.runnable.callback.RequestExecutor;

import cry.xutils.MOTHED;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * 验证码登陆 
 */
public class CheckCodeLoginTemplete {

	/**
	 * @param context
	 * @param mobile  接收的手机号码
	 * @param code   
	 * @param callback
	 * @return
	 */

	public RequestExecutor<MsgObj> getTemplete(Context context, String mobile,
			String code,
			DataCallback<MsgObj> callback) {
		// The timestamp is read once and used both as the timestamp field and inside the
		// signature, so the two always agree; reading it twice could let them differ.
		long timaStamp = SignUtil.getTimaStamp();
		List<BasicNameValuePair> list = new ArrayList<BasicNameValuePair>();
		list.add(new BasicNameValuePair("mobile", mobile));//手机号码
		list.add(new BasicNameValuePair("code", code));//验证码
		list.add(new BasicNameValuePair("loginType", "Android"));//设备类型
		// The referee field carries the channel name from SignUtil for this context, not a value
		// from the caller.
		list.add(new BasicNameValuePair("referee", SignUtil
				.getChannelName(context)));// 推荐人
		list.add(new BasicNameValuePair("timestamp", String.valueOf(timaStamp)));
		// The signature covers mobile, code and the same timestamp; changing any of those fields
		// without re-signing makes them disagree.
		list.add(new BasicNameValuePair("sign", SignUtil.get_Login_Sign(mobile,
				code, timaStamp, context)));
		RequestExecutor<MsgObj> task=new RequestExecutor<MsgObj>(context, MsgObj.class,
				AddressHolder.getAdress().getCheckCodeLogin(), list,
				callback, MOTHED.POST);
		task.setEnable_dialog(true);
		return task;
	}
}
