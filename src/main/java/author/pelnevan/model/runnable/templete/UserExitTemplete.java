/*
 * Builds, without executing it, a GET to the user-exit address that reports a MsgObj to the
 * callback.
 */
package author.pelnevan.model.runnable.templete;

import android.content.Context;

import author.pelnevan.model.config.AddressHolder;
import author.pelnevan.model.entity.MsgObj;
import author.pelnevan.model.runnable.callback.DataCallback;
import author.pelnevan.model.runnable.callback.RequestExecutor;

import cry.xutils.MOTHED;

import java.util.ArrayList;

import org.apache.http.message.BasicNameValuePair;

/**
 * 定义用户退出的
 *
 */
public class UserExitTemplete {
	
	public RequestExecutor<MsgObj> getTemplete(Context context,DataCallback<MsgObj> callback) {
		String url=AddressHolder.getAdress().getUserExit();
		// No user key or other pairs are sent, and the dialog flag is left at the executor's
		// default.
		RequestExecutor<MsgObj> task=new RequestExecutor<MsgObj>(context, MsgObj.class, url, new ArrayList<BasicNameValuePair>(), 
				callback,MOTHED.GET);
		return task;
	}
	
}
