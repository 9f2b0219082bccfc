/*
 * Opens ProductDetailsActivity for the product at the clicked position, passing its serial as
 * "_serial". The "_RednvelopTake" extra is added only when the adapter's flag is true, so
 * otherwise the details screen finds it absent rather than false. Both the flag and the product
 * are read at click time.
 */
package author.pelnevan.controller.adapter;

import android.content.Intent;
import android.view.View;

import author.pelnevan.shark.activity.ProductDetailsActivity;

class ReversedProductClickListener implements View.OnClickListener{
	final int position;
	final ReversedProductAdapter adapter;
	
	ReversedProductClickListener(ReversedProductAdapter adapter, int position) {
		super();
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
			Intent i=new Intent(adapter.getCon(), ProductDetailsActivity.class);
			i.putExtra("_serial", adapter.products.get(position).getSerial());
			if (adapter.redEnvelopeTake) i.putExtra("_RednvelopTake", adapter.redEnvelopeTake);
			adapter.getCon().startActivity(i);
	}

}
