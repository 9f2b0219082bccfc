/*
 * Builds, without executing it, a GET for the splash content of the given type, with the dialog
 * and link-error flags both off.
 */
package author.pelnevan.model.runnable.templete;

import android.content.Context;

import author.pelnevan.model.config.AddressHolder;
import author.pelnevan.model.entity.Splash;
import author.pelnevan.model.runnable.callback.DataCallback;
import author.pelnevan.model.runnable.callback.RequestExecutor;

import cry.xutils.MOTHED;

import java.util.ArrayList;

import org.apache.http.message.BasicNameValuePair;

/**
 * 闪现
 */
public class SplashTemplete {

	public RequestExecutor<Splash> getTemplete(Context context,
			int type,DataCallback<Splash> s) {
		// type is turned into decimal text and placed in the URL, so no form pairs are sent.
		RequestExecutor<Splash> task = new RequestExecutor<Splash>(context, Splash.class, 
				AddressHolder.getAdress().getsplashscreen(""+type),
				new ArrayList<BasicNameValuePair>(),
				s,
				MOTHED.GET);
		task.setEnable_dialog(false);
		task.setEnable_LinkError(false);
		return task;

	}
}
