/*
 * Builds a GET request executor for account data, with AccountObj as the result type and the
 * caller's callback passed through.
 */
package author.pelnevan.model.runnable.templete;

import android.content.Context;

import author.pelnevan.model.config.AddressHolder;
import author.pelnevan.model.entity.AccountObj;
import author.pelnevan.model.runnable.callback.DataCallback;
import author.pelnevan.model.runnable.callback.RequestExecutor;

import cry.xutils.MOTHED;

import java.util.ArrayList;

import org.apache.http.NameValuePair;

public class AccountTemplete {

	public RequestExecutor<AccountObj> getTemplete(Context activity,
			String inf, DataCallback<AccountObj> callback) {

		// The parameter list is empty, so inf, carried in the address, is the only input that
		// varies the request.
		RequestExecutor<AccountObj> task = new RequestExecutor<AccountObj>(
				activity, AccountObj.class,
				AddressHolder.getAdress().getAccount(inf),
				new ArrayList<NameValuePair>(), callback, MOTHED.GET);

		return task;
	}

}
