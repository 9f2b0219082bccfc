/*
 * Opens OrderDetailsActivity for one order row, passing the order serialized to a JSON string as
 * the _morder extra. The order is read from the adapter's list at click time, so it is whatever
 * sits at that index when the row is tapped.
 */
package author.pelnevan.controller.adapter;

import android.content.Intent;
import android.view.View;

import author.pelnevan.shark.activity.OrderDetailsActivity;

import com.alibaba.fastjson.JSON;

class OrderClickListener implements View.OnClickListener{
	final int position;
	final OrderAdapter adapter;
	
	OrderClickListener(OrderAdapter adapter, int position) {
		super();
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		adapter.context.startActivity(new Intent(adapter.context,OrderDetailsActivity.class)
										.putExtra(OrderDetailsActivity._morder,
												JSON.toJSONString(adapter.orders.get(position))
												));
	}

}
