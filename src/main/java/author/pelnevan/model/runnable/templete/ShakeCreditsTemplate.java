/*
 * Builds a POST shake-credits request for the current user, with the dialog flag on. The user key
 * goes into the address and no form fields are sent. The ShakeStatus reply goes to the caller's
 * callback.
 */
package author.pelnevan.model.runnable.templete;

import android.content.Context;

import author.pelnevan.controller.util.UserManager;
import author.pelnevan.model.config.AddressHolder;
import author.pelnevan.model.entity.shake.ShakeStatus;
import author.pelnevan.model.runnable.callback.DataCallback;
import author.pelnevan.model.runnable.callback.RequestExecutor;

import cry.xutils.MOTHED;

import java.util.ArrayList;

import org.apache.http.message.BasicNameValuePair;

/**
 * 摇一摇积分任务构造工具
 */
public class ShakeCreditsTemplate
{
	public RequestExecutor<ShakeStatus> getTemplet(Context context, DataCallback<ShakeStatus> callback)
	{
		RequestExecutor<ShakeStatus> runnable = new RequestExecutor<>(context, ShakeStatus.class, AddressHolder.getAdress()
				.postShakeCredits(new UserManager().getUserKey()), new ArrayList<BasicNameValuePair>(), callback, MOTHED.POST);
		runnable.setEnable_dialog(true);
		return runnable;
	}
}
