/*
 * Builds the paged GET request for the user's integral record list. The page number and user key
 * go in the address.
 */
package author.pelnevan.model.runnable.templete;

import author.pelnevan.controller.adapter.CreditRecordAdapter;
import author.pelnevan.controller.util.UserManager;
import author.pelnevan.model.config.AddressHolder;
import author.pelnevan.model.entity.integral.IntegralListObj;
import author.pelnevan.model.runnable.callback.DataCallback;
import author.pelnevan.model.runnable.callback.RequestExecutor;
import author.pelnevan.shark.activity.IntegralActivity;

import cry.xutils.MOTHED;

import java.util.ArrayList;

import org.apache.http.NameValuePair;

/**
 * 我的返点和记录，请求逻辑
 */
public class IntegralListTemplete {

	public RequestExecutor<IntegralListObj> getTemplete(
			IntegralActivity activity, CreditRecordAdapter adapter, int page,
			DataCallback<IntegralListObj> runnable) {
		// The page size is fixed at 20 here, whatever the caller shows per page.
		RequestExecutor<IntegralListObj> task = new RequestExecutor<IntegralListObj>(
				activity, IntegralListObj.class, AddressHolder.getAdress()
						.getIntegralAdapter(page, 20,
								new UserManager().getUserKey()),
				new ArrayList<NameValuePair>(), runnable, MOTHED.GET);
		task.setEnable_dialog(true);
		return task;
	}

}
