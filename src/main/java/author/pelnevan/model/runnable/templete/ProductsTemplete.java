/*
 * Builds a GET executor for a page of products, with Products as the result type and no form
 * parameters.
 */
package author.pelnevan.model.runnable.templete;

import android.content.Context;

import author.pelnevan.model.config.AddressHolder;
import author.pelnevan.model.entity.product.Products;
import author.pelnevan.model.runnable.callback.DataCallback;
import author.pelnevan.model.runnable.callback.RequestExecutor;

import cry.xutils.MOTHED;

import java.util.ArrayList;

import org.apache.http.NameValuePair;

public class ProductsTemplete {

	public RequestExecutor<Products> getTemplete(Context context, int pageSize,
			int pageIndex, DataCallback<Products> callback) {
		// The leading 10 is fixed here; only pageSize and pageIndex vary from call to call.
		RequestExecutor<Products> task = new RequestExecutor<Products>(
				context,
				Products.class,
				AddressHolder.getAdress().getProducts(10, pageSize,
						pageIndex), new ArrayList<NameValuePair>(),
				callback, MOTHED.GET);
		return task;
	}

}
