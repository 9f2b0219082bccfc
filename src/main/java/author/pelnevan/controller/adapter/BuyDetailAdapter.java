/*
 * Lists purchase records, one row per BuyDetail showing its creation date, mobile number and
 * amount. Rows reuse convertView through a BuyDetailHolder kept as the view's tag, so findViewById
 * runs only when a row is first inflated. setList replaces the data but does not notify the list.
 */
package author.pelnevan.controller.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import author.pelnevan.model.entity.product.detels.BuyDetail;
import author.pelnevan.shark.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 购买记录适配器
 * 
 */
public class BuyDetailAdapter extends BaseAdapter {

	// Field(s)
	/**
	 * 购买记录
	 */
	List<BuyDetail> details = new ArrayList<BuyDetail>();

	/**
	 * The context this adapter resides in.
	 */
	Context context;

	// Reference to above - - - - - - - - - - - - - - - - -
	public BuyDetailAdapter(Context c) {
		context = c;
	}

	// Method(s)
	@Override
	public int getCount() {
		return details.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		// A holder is created on every call but is discarded when a recycled view already carries
		// one.
		BuyDetailHolder holder = new BuyDetailHolder(this);
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.buy_detail_list_item, null);

			holder.amountView = (TextView) convertView
					.findViewById(R.id.detail_amount);
			holder.mobileView = (TextView) convertView
					.findViewById(R.id.detail_mobile);
			holder.dateView = (TextView) convertView
					.findViewById(R.id.detail_datatime);
			convertView.setTag(holder);
		} else {
			holder = (BuyDetailHolder) convertView.getTag();
		}

		holder.dateView.setText(details.get(position).getCreateDate());
		holder.mobileView.setText(details.get(position).getMobile());
		holder.amountView.setText(details.get(position).getAmount());
		return convertView;
	}

	/**
	 * 设置购买记录
	 * 
	 * @param details
	 *            data
	 */
	public void setList(List<BuyDetail> details) {
		// A null list becomes an empty one, so getCount returns 0. Callers must call
		// notifyDataSetChanged themselves to redraw.
		this.details = details == null ? new ArrayList<BuyDetail>() : details;
	}

}
