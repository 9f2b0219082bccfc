/*
 * Builds a GET request executor for the user's integral data, with the current user key in the
 * address, no form parameters and IntegralObj as the result type. The caller's callback is passed
 * through.
 */
package author.pelnevan.model.runnable.templete;

import android.content.Context;

import author.pelnevan.controller.util.UserManager;
import author.pelnevan.model.config.AddressHolder;
import author.pelnevan.model.entity.integral.IntegralObj;
import author.pelnevan.model.runnable.callback.DataCallback;
import author.pelnevan.model.runnable.callback.RequestExecutor;

import cry.xutils.MOTHED;

import java.util.ArrayList;

import org.apache.http.NameValuePair;

public class IntegralTemplete {

	public RequestExecutor<IntegralObj> getTemplete(Context context,
			DataCallback<IntegralObj> runnable) {
		RequestExecutor<IntegralObj> task = new RequestExecutor<IntegralObj>(
				context, IntegralObj.class, AddressHolder.getAdress()
						.getIntegral(new UserManager().getUserKey()),
				new ArrayList<NameValuePair>(), runnable, MOTHED.GET);
		return task;
	}

}
