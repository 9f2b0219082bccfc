/*
 * Builds a GET executor for a set of specified products. It sends the current user key as a
 * request parameter rather than in the address, with Products3 as the result type.
 */
package author.pelnevan.model.runnable.templete;

import android.content.Context;

import author.pelnevan.controller.util.UserManager;
import author.pelnevan.model.config.AddressHolder;
import author.pelnevan.model.entity.product.Products3;
import author.pelnevan.model.runnable.callback.DataCallback;
import author.pelnevan.model.runnable.callback.RequestExecutor;

import cry.xutils.MOTHED;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 指定产品
 */
public class ProductsThreeTemplete {

	public RequestExecutor<Products3> getTemplete(Context context,
			DataCallback<Products3> callback) {
		List<NameValuePair> list = new ArrayList<NameValuePair>();
		// The key is read when the executor is built, so it reflects the user stored at call time.
		list.add(new BasicNameValuePair("userKey", new UserManager()
				.getUserKey()));

		RequestExecutor<Products3> task = new RequestExecutor<Products3>(
				context, Products3.class, AddressHolder.getAdress()
						.get3Products(), list, callback, MOTHED.GET);
		task.setEnable_LinkError(true);
		return task;
	}

}
