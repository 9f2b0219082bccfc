/*
 * Caches the four text views of one order row so recycled rows can reuse them.
 */
package author.pelnevan.controller.adapter;

import android.widget.TextView;

class OrderViewHolder {
	final OrderAdapter adapter;
	OrderViewHolder(OrderAdapter adapter) {
		super();
		this.adapter = adapter;
	}
	TextView nameView;
	TextView dateView;
	TextView amountView;
	TextView statusView;
}
