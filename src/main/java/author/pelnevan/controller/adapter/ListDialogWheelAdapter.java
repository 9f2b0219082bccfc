/*
 * Supplies the rows of a wheel picker from a list of ListDialogItem entries, each shown as one or
 * two lines. The constructor keeps the given list as it is, and the adapter has no method to
 * replace it. Observer registration is ignored, so the wheel is never told when that list changes.
 * getItem inflates a row or reuses one, caches its views in a ListDialogItemHolder tag, and hides
 * the second line when its text is empty.
 */
package author.pelnevan.controller.adapter;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import author.pelnevan.model.entity.ListDialogItem;
import author.pelnevan.shark.R;

import java.util.ArrayList;
import java.util.List;

import kankan.wheel.widget.adapters.WheelViewAdapter;

/**
 * 嵌套显示控件item(可双行)
 */
public class ListDialogWheelAdapter implements WheelViewAdapter {
	Context context;
	List<ListDialogItem> items = new ArrayList<ListDialogItem>();
	
	public ListDialogWheelAdapter(Context context,final List<ListDialogItem> items){
		this.context = context;
		this.items = items;
	}

	@Override
	public void registerDataSetObserver(DataSetObserver observer) {}

	@Override
	public void unregisterDataSetObserver(DataSetObserver observer) {}

	@Override
	public View getEmptyItem(View convertView, ViewGroup parent) {
		return convertView;
	}

	@Override
	public View getItem(int index, View convertView, ViewGroup parent) {
		View view = null;
		final ListDialogItemHolder holder = new ListDialogItemHolder();
		// A row is inflated only when no view is passed in; a passed view must carry the holder
		// tag set here when it was first built.
		if (holder == null || convertView == null) {
			view = LayoutInflater.from(context).inflate(R.layout.item_listview_dialog, null);
			holder.firstView = (TextView)view.findViewById(R.id.item_text_1);
			holder.nextView = (TextView)view.findViewById(R.id.item_text_2);
			holder.itemLayout = (RelativeLayout)view.findViewById(R.id.list_item_layout);

			view.setTag(holder);
		} else {
			view = convertView;
			holder.firstView = ((ListDialogItemHolder) view.getTag()).firstView;
			holder.nextView = ((ListDialogItemHolder) view.getTag()).nextView;
			holder.itemLayout = ((ListDialogItemHolder) view.getTag()).itemLayout;
		}
		holder.firstView.setText("");
		holder.nextView.setText("");
		// Clearing the listener ensures that a reused row keeps no earlier click handler; this
		// adapter itself sets none.
		holder.itemLayout.setOnClickListener(null);
		holder.firstView.setText(items.get(index).getFirst());
		holder.nextView.setText(items.get(index).getNext());
		// The check reads the text back from the view, so a null next value, which a TextView
		// shows as empty text, also hides the second line.
		if(holder.nextView.getText().toString().equals(""))
			holder.nextView.setVisibility(View.GONE);
		else
			holder.nextView.setVisibility(View.VISIBLE);
		
		return view;
	}

	@Override
	public int getItemsCount() {
		return items.size();
	}

}
