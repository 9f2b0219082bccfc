/*
 * Shows the user's orders as rows of product name, creation time, amount and a status text
 * coloured by its status code. setData replaces the list, and addData appends a further page of
 * orders. Each bound row gets an OrderClickListener that opens the details of the order at its
 * position. select maps a status code to one of the label fields at the end of the class.
 */
package author.pelnevan.controller.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import author.pelnevan.controller.util.DateUtil;
import author.pelnevan.controller.util.FontHelper;
import author.pelnevan.controller.util.NumberFormatUtil;
import author.pelnevan.model.entity.trades;

import java.util.ArrayList;
import java.util.List;

public class OrderAdapter extends BaseAdapter{
	Context context;
	LayoutInflater inflater;
	List<trades> orders=new ArrayList<trades>();
	public OrderAdapter(Context context) {
		super();
		this.context = context;
		inflater=LayoutInflater.from(context);
	}
	
	/**
	 * 订单状态颜色
	 */
	private int statusColor(String status){
		// This default colour is kept for STATUS_OVERDUE, STATUS_EXCESS and any unknown code; a
		// null status throws.
		int color=context.getResources().getColor(author.pelnevan.shark.R.color.v4_title_blue);
		
		if (!status.equals("STATUS_OVERDUE")) {//"认购过期"	
			// Paid orders are green, failed ones red, and only STATUS_CONFIRM gets orange.
			if (status.equals("STATUS_PAID"))//"已付款"-"确认中"	
				color=0xFF149454;
			else if (status.equals("STATUS_FAILED"))//"付款失败"
				color=Color.RED;
			else if (!status.equals("STATUS_EXCESS") && status.equals("STATUS_CONFIRM"))//"付款确认"	
				color=0xFFE08002;
		}
		
		return color;
	}
	
	/** 返回订单状态提示 */
	public String select(String status){
		// Unknown codes return the empty string; STATUS_OVERDUE returns the generic statusTitle
		// text.
		String orderTag="";
		if (status.equals("STATUS_OVERDUE"))//"认购过期"	
			orderTag=statusTitle;
		else if (status.equals("STATUS_PAID"))//"已付款"-"确认中"	
			orderTag=paidLabel;
		else if (status.equals("STATUS_FAILED"))//"付款失败"
			orderTag=failedLabel;
		else if (status.equals("STATUS_EXCESS"))//"超额退款"	
			orderTag=excessLabel;
		else if (status.equals("STATUS_CONFIRM"))//"付款确认"	
			orderTag=confirmLabel;
			
		return orderTag;
	}
	
	/**
	 * 加载更多数据时追加列表数据
	 */
	public void addData(List<trades> list){
		// Appends into whatever list setData last stored, which may be the caller's own list; a
		// null argument throws.
		for (int i = 0; i < list.size(); i++) {
			orders.add(list.get(i));
		}
		notifyDataSetChanged();
	}
	
	
	@Override
	public int getCount() {
		return orders.size();
	}
	@Override
	public Object getItem(int position) {
		// Returns the position itself, not the trade.
		return position;
	}
	@Override
	public long getItemId(int position) {
		return position;
	}
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		OrderViewHolder holder=new OrderViewHolder(this);
		// holder is never null, so a row is inflated only when no recycled view is given;
		// otherwise the recycled view's tagged holder is reused.
		if (holder==null|| convertView==null) {
			convertView=inflater.inflate(author.pelnevan.shark.R.layout.item_my_order, null);
			holder.nameView=(TextView) convertView.findViewById(author.pelnevan.shark.R.id.order_name_view);
			holder.dateView=(TextView) convertView.findViewById(author.pelnevan.shark.R.id.order_date_view);
			holder.amountView=(TextView) convertView.findViewById(author.pelnevan.shark.R.id.order_amount_view);
			holder.statusView=(TextView) convertView.findViewById(author.pelnevan.shark.R.id.order_status_view);

			Typeface tf=FontHelper.getFont(context);
			holder.nameView.setTypeface(tf);
			holder.dateView.setTypeface(tf);
			holder.amountView.setTypeface(tf);
			holder.statusView.setTypeface(tf);
			convertView.setTag(holder);
		}else {
			holder=(OrderViewHolder) convertView.getTag();
		}
		// The fields are cleared first, so a recycled row shows blanks rather than the previous
		// order when a getter below fails.
		holder.nameView.setText("");
		holder.dateView.setText("");
		holder.amountView.setText("");
		holder.statusView.setText("");

		// Each field is filled in its own try block, so one missing value does not stop the others
		// from being set.
		try {
			// All spaces are removed from the product name.
			holder.nameView.setText(orders.get(position).getProduct().getName().replaceAll(" ", ""));
		} catch (Exception e) {}
		try {
			holder.dateView.setText(DateUtil.getDateAndTime(orders.get(position).getCreateDate()));
		} catch (Exception e) {}
		try {
			// The amount gets thousands grouping and a yuan suffix.
			holder.amountView.setText(NumberFormatUtil.format_thousands(orders.get(position).getAmount())+"元");
		} catch (Exception e) {}
		try {
			holder.statusView.setText(orders.get(position).getStatusStr());
		} catch (Exception e) {}
		try {
			// If this fails, the text keeps the colour the recycled row already had.
			holder.statusView.setTextColor(statusColor(orders.get(position).getStatus()));
		} catch (Exception e) {}
		
		// A new listener is created on every bind and captures this row's position.
		convertView.setOnClickListener(new OrderClickListener(this,position));
		return convertView;
	}
	
	public void setData(List<trades> orders){
		// Stores the given list itself, so later addData calls and outside changes to that list
		// share it.
		this.orders=orders;
		this.notifyDataSetChanged();
	}
	
	/**
	 * These are the labels returned by select.
	 */
	String statusTitle="订单状态";
	String paidLabel="已付款";
	String failedLabel="付款失败";
	String excessLabel="超额支付";
	String confirmLabel="付款确认";
}
