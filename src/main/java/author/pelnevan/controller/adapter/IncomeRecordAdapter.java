/*
 * Feeds a list view with income records; each row shows a value date, a name and the income with
 * digit grouping and two decimals. setData replaces the list and addData appends to it, and both
 * notify the view. getView inflates the row layout only when no view is offered for reuse. It
 * keeps the three text views in an IncomeRecordHolder set as the view's tag, then clears and fills
 * them for the requested position.
 */
package author.pelnevan.controller.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import author.pelnevan.controller.util.FontHelper;
import author.pelnevan.controller.util.NumberFormatUtil;
import author.pelnevan.controller.util.UserManager;
import author.pelnevan.model.entity.list;
import author.pelnevan.shark.R;

import java.util.ArrayList;
import java.util.List;

public class IncomeRecordAdapter extends BaseAdapter
{	Context context = null;
	LayoutInflater inflater;
	
	String userKey = "";
	List<list> items = new ArrayList<list>();
	
	public IncomeRecordAdapter(Context context)
	{	this.context = context;
		userKey = new UserManager().getUserKey();
		inflater=LayoutInflater.from(context);
	}

	/**
	 * Appends the batch in order after the rows already held; an empty batch still triggers a
	 * refresh.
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
	{	final IncomeRecordHolder holder = new IncomeRecordHolder();
		View view = convertView;
		// Inflation happens only without a reusable view; a reused view supplies its cached text
		// views through the tag.
		if (holder == null || convertView == null)
		{	view = inflater.inflate(R.layout.item_income_record, null);
			holder.dateView = (TextView) view.findViewById(R.id.item_label_1);
			holder.nameView = (TextView) view.findViewById(R.id.item_label_2);
			holder.amountView = (TextView)view.findViewById(R.id.item_label_3);
			
			holder.dateView.setTypeface(FontHelper.getFont(context));
			holder.nameView.setTypeface(FontHelper.getFont(context));
			holder.amountView.setTypeface(FontHelper.getFont(context));
			
			view.setTag(holder);
		} else
		{	holder.dateView = ((IncomeRecordHolder) view.getTag()).dateView;
			holder.nameView = ((IncomeRecordHolder) view.getTag()).nameView;
			holder.amountView = ((IncomeRecordHolder) view.getTag()).amountView;
		}
		// Clearing first means that a field whose value fails below shows blank rather than text
		// left over from another position.
		holder.dateView.setText("");
		holder.dateView.setText("");
		holder.nameView.setText("");
		holder.amountView.setText("");
		
		// Each field fails on its own: the exception's stack trace is printed and only that field
		// stays blank.
		try{holder.dateView.setText(items.get(position).getValueDate());}catch(Exception e){e.printStackTrace();}
		try{holder.nameView.setText(items.get(position).getName());}catch(Exception e){e.printStackTrace();}
		// The pattern ,##0.00 is DecimalFormat syntax for grouped digits with exactly two
		// decimals, so 1234.5 reads as 1,234.50.
		try{holder.amountView.setText(NumberFormatUtil.format_custom(items.get(position).getIncome(), ",##0.00"));}catch(Exception e){e.printStackTrace();}
		
		return view;
	}

	/**
	 * Keeps the caller's list instance as the data source, with no copy, and redraws the list.
	 */
	public void setData(List<list> items)
	{	this.items = items;
		this.notifyDataSetChanged();
	}


}
