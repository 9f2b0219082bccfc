/*
 * Builds a GET executor for the user's fund records, addressed through getOrders with the current
 * user key, with tradesObj as the result type and the caller's callback.
 */
package author.pelnevan.model.runnable.templete;

import android.content.Context;

import author.pelnevan.controller.util.UserManager;
import author.pelnevan.model.config.AddressHolder;
import author.pelnevan.model.entity.tradesObj;
import author.pelnevan.model.runnable.callback.DataCallback;
import author.pelnevan.model.runnable.callback.RequestExecutor;

import cry.xutils.MOTHED;

import java.util.ArrayList;

import org.apache.http.NameValuePair;

/**
 * 资金明细
 */
public class TradesTemplete {

	public RequestExecutor<tradesObj> getTemplete(Context context,
				DataCallback<tradesObj> runnable) {
			// The key is read when the executor is built, so the request targets whichever user is
			// stored at that moment.
			RequestExecutor<tradesObj> request = new RequestExecutor<tradesObj>(
					context, tradesObj.class, AddressHolder.getAdress().getOrders(
							new UserManager().getUserKey()),
					new ArrayList<NameValuePair>(), runnable, MOTHED.GET);
			request.setEnable_dialog(true);
			return request;
		}

}
