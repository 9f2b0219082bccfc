/*
 * Lists a product's contract documents, one row per protocols entry showing its title. The id set
 * through setId is not displayed. ProtocolClickListener reads it and combines it with the tapped
 * protocol's own id to build the contract URL. Rows are recycled through a ProtocolHolder stored
 * as the view tag.
 */
package author.pelnevan.controller.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import author.pelnevan.model.entity.protocols;
import author.pelnevan.shark.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 产品协议
 * 
 */
public class ProtocolAdapter extends BaseAdapter {

	// Field(s)

	/**
	 * 合同链接所用的id
	 */

	String id = "";

	/**
	 * 传id
	 */
	public void setId(String id) {
		this.id = id;
	}

	/**
	 * 产品协议集合内容
	 */
	List<protocols> protocols = new ArrayList<protocols>();

	/**
	 * 传集合
	 */
	public void setProtocols(List<protocols> protocols) {
		// Stored as given, without notifying the list. A null list would make getCount throw.
		this.protocols = protocols;
	}

	/**
	 * The context this adapter resides in.
	 */
	Context context;

	// Reference to above - - - - - - - - - - - - - - - - -
	public ProtocolAdapter(Context c) {
		context = c;
	}

	// Method(s)
	@Override
	public int getCount() {
		return protocols.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * 取集合
	 */
	public List<protocols> getProtocols() {
		return protocols;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		ProtocolHolder holder = new ProtocolHolder(this);
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.product_detail_protocol_list_item, null);

			holder.titleView = (TextView) convertView
					.findViewById(R.id.product_protocol_title);
			holder.labelView = (TextView) convertView
					.findViewById(R.id.product_buy_pay_label);
			holder.layout = (RelativeLayout) convertView
					.findViewById(R.id.product_protocol_layout);
			convertView.setTag(holder);
		} else {
			holder = (ProtocolHolder) convertView.getTag();
		}
		// The title is cleared first so a recycled row does not keep the previous title if the
		// lookup below fails.
		holder.titleView.setText("");

		try {
			holder.titleView.setText(protocols.get(position).getTitle());

		} catch (Exception e) {

		}
		// Only the first row carries the label, giving the list one heading. Other rows clear it
		// because recycled views may still hold it.
		if (position == 0) {
			holder.labelView.setText("相关合同:");
		} else {
			holder.labelView.setText("");
		}
		// Reattached on every bind so a recycled row opens the protocol at its new position.
		holder.layout.setOnClickListener(new ProtocolClickListener(this,
				position));
		return convertView;
	}
}
