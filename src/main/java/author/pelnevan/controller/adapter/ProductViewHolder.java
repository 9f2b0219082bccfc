/*
 * Holds the views of one product row. ProductListAdapter and ReversedProductAdapter pass it to
 * setViewHolder for binding, and the list adapter makes container visible first.
 */
package author.pelnevan.controller.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import author.pelnevan.view.AutoResizeTextView;

public class ProductViewHolder {

		public ProductViewHolder(ProductAdapterBase base) {
			super();
			this.base = base;
			}

		final ProductAdapterBase base;
		View container;
		AutoResizeTextView title;
		TextView rateView;
		TextView subtitleView;
		TextView periodView;
		AutoResizeTextView footerTitle;
		TextView tagView;
		TextView extraView;
		TextView infoView;
		
		ImageView image;

}
