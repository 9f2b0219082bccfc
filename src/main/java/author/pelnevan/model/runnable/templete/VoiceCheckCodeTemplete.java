/*
 * Builds, without executing it, a signed GET that asks for a voice verification code for a mobile
 * number, with every value in the URL.
 */
package author.pelnevan.model.runnable.templete;

import android.content.Context;

import author.pelnevan.controller.util.SignUtil;
import author.pelnevan.model.config.AddressHolder;
import author.pelnevan.model.entity.CheckCode;
import author.pelnevan.model.runnable.callback.DataCallback;
import author.pelnevan.model.runnable.callback.RequestExecutor;

import cry.xutils.MOTHED;

import java.util.ArrayList;

import org.apache.http.message.BasicNameValuePair;

/**
 * 语音验证码获取
 */
public class VoiceCheckCodeTemplete {

	/**
	 * @param context
	 * @param mobile  接收的手机号码
	 * @param callback
	 * @return
	 */
	public RequestExecutor<CheckCode> getTemplete(Context context,
			long mobile,
			DataCallback<CheckCode> callback) {

		// One timestamp is used for both the URL and the signature so they match.
		long timestamp = SignUtil.getTimaStamp();
		// The mobile is signed as its decimal text; a long has no leading zeros or plus sign.
		String sign = SignUtil.get_voice_code_Sign(String.valueOf(mobile),timestamp);
		RequestExecutor<CheckCode> task=new RequestExecutor<CheckCode>(context, CheckCode.class,
				AddressHolder.getAdress().getVoiceCheckCode(String.valueOf(mobile),timestamp,sign),
				new ArrayList<BasicNameValuePair>(), 
				callback, MOTHED.GET);
		task.setEnable_dialog(true);
		// Only the link-error dialog is disabled here; the waiting dialog stays on.
		task.setEnable_LinkErrorDialog(false);
		return task;
	}
}
