/*
 * Builds, without executing it, a GET that fetches the current user's shake status, with the user
 * key placed in the URL and the dialog flag on.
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

public class ShakeStatusTemplete {
	
	
	/**
	 * Named getTemplet, not getTemplete like the other builders, so callers must use this
	 * spelling.
	 */
	public RequestExecutor<ShakeStatus> getTemplet(Context context,DataCallback<ShakeStatus> shakeStatusCallback ){
		
		// The user key goes into the URL through getShakeCount, so no form pairs are sent.
		RequestExecutor<ShakeStatus> task =new RequestExecutor<ShakeStatus>(
				context, ShakeStatus.class, AddressHolder.getAdress().
						getShakeCount((new UserManager().getUserKey())),
				new ArrayList<BasicNameValuePair>(), 
				shakeStatusCallback,MOTHED.GET);
		task.setEnable_dialog(true);
		return task;
	}

}
