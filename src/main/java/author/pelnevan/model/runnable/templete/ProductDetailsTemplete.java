/*
 * Builds a GET executor for one product's details, addressed by productId, with Productdetels as
 * the result type and the caller's callback passed through.
 */
package author.pelnevan.model.runnable.templete;

import android.content.Context;

import author.pelnevan.model.config.AddressHolder;
import author.pelnevan.model.entity.product.detels.Productdetels;
import author.pelnevan.model.runnable.callback.DataCallback;
import author.pelnevan.model.runnable.callback.RequestExecutor;

import cry.xutils.MOTHED;

import java.util.ArrayList;

import org.apache.http.NameValuePair;

public class ProductDetailsTemplete {

	public RequestExecutor<Productdetels> getTemplete(Context context,
			String productId, DataCallback<Productdetels> callback) {
		// productId goes into the address as given; no form parameters are sent.
		RequestExecutor<Productdetels> task = new RequestExecutor<Productdetels>(
				context,
				Productdetels.class,
				AddressHolder.getAdress().getProduct(productId),
				new ArrayList<NameValuePair>(), callback, MOTHED.GET);
		task.setEnable_dialog(true);// 进度条
		task.setEnable_LinkError(false);// 不显示无法连接网络
		return task;
	}

}
