/*
 * Builds a ranking of names and incomes without a ListView: it inflates one row per entry directly
 * into the list_container LinearLayout found inside the given parent view. setList stores the
 * entries, empties the container, and calls getView for each index in order, adding each returned
 * row. getView always inflates a fresh row, numbers it as position plus one, and formats the
 * income with grouping and two decimals.
 */
package author.pelnevan.controller.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import author.pelnevan.controller.util.NumberFormatUtil;
import author.pelnevan.model.entity.home.InterestRanking;
import author.pelnevan.shark.R;

import java.util.ArrayList;
import java.util.List;

public class InterestRankingAdapter extends BaseAdapter
{
	Context context;
	List<InterestRanking> rankings = new ArrayList<InterestRanking>();
	
	ViewGroup parentView;
	LinearLayout container;
	
	public InterestRankingAdapter(Context context, ViewGroup parentView)
	{	this.context = context;
		this.parentView = parentView;
		// The container is looked up once here; if parentView lacks list_container, setList's
		// removeAllViews throws, and that exception is only printed.
		container = (LinearLayout) parentView.findViewById(R.id.list_container);
	}

	@Override
	public int getCount()
	{	return rankings.size();
	}

	@Override
	public Object getItem(int position){return position;}
	@Override
	public long getItemId(int position){return position;}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent)
	{	View view = LayoutInflater.from(context).inflate(R.layout.item_sum_ranking, null);
		InterestRankingHolder holder = new InterestRankingHolder();
		holder.incomeView = (TextView) view.findViewById(R.id.item_amount);
		holder.rankView = (TextView) view.findViewById(R.id.item_rank);
		holder.nameView = (TextView) view.findViewById(R.id.item_name);
		
		// Ranks are one-based: position 0 shows 1 and position 4 shows 5.
		holder.rankView.setText((position + 1) + "");
		holder.nameView.setText(rankings.get(position).getRealName());
		// The income is turned into text before formatting; ###,##0.00 gives grouped digits with
		// two decimals, such as 12345 as 12,345.00.
		holder.incomeView.setText(NumberFormatUtil.format_custom(rankings.get(position).getIncome() + "", "###,##0.00"));
		
		return view;
	}

	public void setList(final List<InterestRanking> items)
	{	rankings = items;
		try{
			// Old rows are removed first, so each call shows only the new entries and none from an
			// earlier call.
			container.removeAllViews();
			for(int i=0; i<items.size(); i++)
			{	View view = getView(i, null, null);
				container.addView(view);
			}
		}catch(Exception e){e.printStackTrace();}
	}

}
