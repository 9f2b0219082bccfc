/*
 * Feeds a list view with credit records; each row shows a formatted date, a description, an income
 * or expense label taken from the operation code, and the signed change amount. setData replaces
 * the list and addData appends to it, and both notify the view so that getView runs again for the
 * rows on screen. getView inflates a row only when no view is offered for reuse. It keeps the
 * row's four text views in a CreditRecordHolder stored as the view's tag, then clears and refills
 * them for the requested position.
 */
package author.pelnevan.controller.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import author.pelnevan.controller.util.DateUtil;
import author.pelnevan.controller.util.FontHelper;
import author.pelnevan.controller.util.NumberFormatUtil;
import author.pelnevan.controller.util.UserManager;
import author.pelnevan.model.entity.integral.list;
import author.pelnevan.shark.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人中心——我的积分——(查询积分明细)
 */
public class CreditRecordAdapter extends BaseAdapter
{	Context context = null;
	LayoutInflater inflater;
	
	String userKey = "";
	List<list> items = new ArrayList<list>();
	
	public CreditRecordAdapter(Context context)
	{	this.context = context;
		// The user key is read once, at construction, and is not refreshed later.
		userKey = new UserManager().getUserKey();
		inflater=LayoutInflater.from(context);
	}
	
	/*处理字符标签*/
	private CharSequence toOperationLabel(String input) {
		// Maps the operation code to a label: BUY gives 收入 (income), CONSUME gives 支出 (expense),
		// and any other code gives an empty label. A null input throws here, and getView's try
		// block swallows that, so the label stays blank.
		if(input.equals("BUY"))
			return "收入";
		else if(input.equals("CONSUME"))
			return "支出";
		return "";

	}

	/**
	 * Appends each element in order to the existing list, so repeated pages build up; an empty
	 * batch changes nothing but still triggers a refresh.
	 */
	public void addData(List<list> items)
	{	for(int i=0; i<items.size(); i++)
		{	this.items.add(items.get(i));
		}
		this.notifyDataSetChanged();
	}
	
	@Override
	public int getCount()
	{	return items.size();
	}

	@Override
	public Object getItem(int position)
	{	return position;
	}

	@Override
	public long getItemId(int position)
	{	return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{	final CreditRecordHolder holder = new CreditRecordHolder();
		View view = convertView;
		// A new row is inflated only when the list passes no view to reuse; otherwise the cached
		// text views come from the tag set when that view was first inflated.
		if (holder == null || convertView == null)
		{	view = inflater.inflate(R.layout.item_credit_record, null);
			holder.dateView = (TextView) view.findViewById(R.id.item_label_1);
			holder.descriptionView = (TextView) view.findViewById(R.id.item_label_2);
			holder.operationView = (TextView)view.findViewById(R.id.item_label_3);
			holder.amountView = (TextView)view.findViewById(R.id.item_value);
			
			holder.dateView.setTypeface(FontHelper.getFont(context));
			holder.descriptionView.setTypeface(FontHelper.getFont(context));
			holder.operationView.setTypeface(FontHelper.getFont(context));
			holder.amountView.setTypeface(FontHelper.getFont(context));
			
			view.setTag(holder);
		} else
		{	holder.dateView = ((CreditRecordHolder) view.getTag()).dateView;
			holder.descriptionView = ((CreditRecordHolder) view.getTag()).descriptionView;
			holder.operationView = ((CreditRecordHolder) view.getTag()).operationView;
			holder.amountView = ((CreditRecordHolder) view.getTag()).amountView;
		}
		// Text is cleared and the amount color reset before filling, so a reused row keeps no text
		// or color from its previous position when a field below fails.
		holder.dateView.setText("");
		holder.dateView.setText("");
		holder.descriptionView.setText("");
		holder.operationView.setText("");
		holder.amountView.setText("");
		holder.amountView.setTextColor(Color.BLACK);
		
		
		// Each field is filled in its own try block, so a bad or missing value blanks only that
		// field and the rest of the row still shows.
		try{holder.dateView.setText(DateUtil.getDateAndTime(items.get(position).getCreateDate()));}catch(Exception e){}
		try{holder.descriptionView.setText(items.get(position).getDescription());}catch(Exception e){}
		try{holder.operationView.setText(toOperationLabel(items.get(position).getOperation()));}catch(Exception e){}
		// This thousands-formatted amount stays on screen only if the integer parse below fails,
		// for example for 12.5 or for a value beyond the int range.
		try{holder.amountView.setText(NumberFormatUtil.format_thousands(items.get(position).getCreditChanges()));}catch(Exception e){}
		try{
			int count = Integer.parseInt(items.get(position).getCreditChanges());
			String value;
			// Zero and positive changes get a plus sign and the color 0xFFDF1D1D, so 20 shows as
			// +20. Negative ones such as -5 keep their own minus sign and show in black.
			if(count >= 0){
				value = "+" + count;
				holder.amountView.setTextColor(0xFFDF1D1D);
				holder.amountView.setText(value);
			}else{
				value = "" + count;
				holder.amountView.setTextColor(Color.BLACK);
				holder.amountView.setText(value);
			}
		}catch(Exception e){}

		
		return view;
	}

	/**
	 * Keeps the caller's list instance itself rather than a copy, so later addData calls append
	 * into that same list.
	 */
	public void setData(List<list> items)
	{	this.items = items;
		this.notifyDataSetChanged();
	}

}
