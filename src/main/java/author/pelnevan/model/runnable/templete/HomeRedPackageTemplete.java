/*
 * Builds a GET request executor from the home red-package address for the current user key, with
 * HomeRedPackage as the result type and the caller's callback.
 */
package author.pelnevan.model.runnable.templete;

import android.content.Context;

import author.pelnevan.controller.util.UserManager;
import author.pelnevan.model.config.AddressHolder;
import author.pelnevan.model.entity.home.HomeRedPackage;
import author.pelnevan.model.runnable.callback.DataCallback;
import author.pelnevan.model.runnable.callback.RequestExecutor;

import cry.xutils.MOTHED;

import java.util.ArrayList;

import org.apache.http.NameValuePair;

public class HomeRedPackageTemplete {

	public RequestExecutor<HomeRedPackage> getTemplete(Context activity,
			DataCallback<HomeRedPackage> runnable) {
		// The user key is read when the executor is built, so a later login or logout does not
		// change this request's address.
		RequestExecutor<HomeRedPackage> task = new RequestExecutor<HomeRedPackage>(
				activity,
				HomeRedPackage.class,
				AddressHolder.getAdress().getHomeIsRedPackageUnChecked(
						new UserManager().getUserKey()),
				new ArrayList<NameValuePair>(), runnable, MOTHED.GET);
		return task;
	}

}
