/*
 * Builds a GET executor for the verification-code request, addressed by the mobile number, and
 * attaches a RegisterCallback. Subclasses provide finish.
 */
package author.pelnevan.model.runnable.templete;

import android.content.Context;

import author.pelnevan.model.config.AddressHolder;
import author.pelnevan.model.entity.base.BaseMsg;
import author.pelnevan.model.runnable.callback.RequestExecutor;

import cry.xutils.MOTHED;

import java.util.ArrayList;

import org.apache.http.NameValuePair;

/**
 * 获取验证码
 * 
 */
public abstract class RegisterTemplete {
	/**
	 * Called by RegisterCallback only when the reply status is "0".
	 */
	public abstract void finish();

	public RequestExecutor<BaseMsg> getTemplete(Context context, long mobile) {
		RequestExecutor<BaseMsg> task = new RequestExecutor<BaseMsg>(context, BaseMsg.class, AddressHolder.getAdress().getRegister(
				mobile), new ArrayList<NameValuePair>(), new RegisterCallback(this, context), MOTHED.GET);
		task.setEnable_dialog(true);
		return task;
	}

}
