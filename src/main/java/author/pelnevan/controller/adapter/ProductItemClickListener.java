/*
 * Logs the clicked product and opens ProductDetailsActivity with its serial under the "_serial"
 * extra. The product is looked up in the adapter's merged items list at click time, and the
 * activity is started from the context returned by getCon.
 */
package author.pelnevan.controller.adapter;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import author.pelnevan.shark.activity.ProductDetailsActivity;

class ProductItemClickListener implements View.OnClickListener{
	final int position;
	final ProductListAdapter adapter;
	
	ProductItemClickListener(ProductListAdapter adapter, int position) {
		super();
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		Log.i("zxm", "Product3Adapter="+adapter.items.get(position).toString());
			adapter.getCon().startActivity(new Intent(adapter.getCon(), ProductDetailsActivity.class)
			.putExtra("_serial", adapter.items.get(position).getSerial())
					);
	}

}
