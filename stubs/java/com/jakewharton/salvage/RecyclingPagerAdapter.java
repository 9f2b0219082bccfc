// Stand-in for Salvage's RecyclingPagerAdapter: a PagerAdapter that hands the views of destroyed
// pages back to getView for reuse, kept apart by view type.
package com.jakewharton.salvage;

import android.support.v4.view.PagerAdapter;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages are plain views made by getView, like the rows of a ListView adapter. When a page is
 * destroyed its view goes to a recycle bin for its type; the next page of that type receives it as
 * convertView. notifyDataSetChanged empties the bin.
 */
public abstract class RecyclingPagerAdapter extends PagerAdapter
{
	/** A view type that is never recycled. */
	public static final int IGNORE_ITEM_VIEW_TYPE = AdapterView.ITEM_VIEW_TYPE_IGNORE;

	private final SparseArray<List<View>> recycleBin = new SparseArray<List<View>>();

	@Override
	public void notifyDataSetChanged()
	{
		recycleBin.clear();
		super.notifyDataSetChanged();
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position)
	{
		int viewType = getItemViewType(position);
		View convertView = null;
		if (viewType != IGNORE_ITEM_VIEW_TYPE)
		{
			List<View> scrap = recycleBin.get(viewType);
			if (scrap != null && !scrap.isEmpty())
			{
				convertView = scrap.remove(scrap.size() - 1);
			}
		}
		View view = getView(position, convertView, container);
		if (viewType != IGNORE_ITEM_VIEW_TYPE && recycleBin.get(viewType) != null)
		{
			// An adapter may return a binned view other than convertView: it is in use again.
			recycleBin.get(viewType).remove(view);
		}
		if (view.getParent() instanceof ViewGroup)
		{
			((ViewGroup) view.getParent()).removeView(view);
		}
		container.addView(view);
		return view;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object)
	{
		View view = (View) object;
		container.removeView(view);
		int viewType = getItemViewType(position);
		if (viewType != IGNORE_ITEM_VIEW_TYPE && viewType >= 0 && viewType < getViewTypeCount())
		{
			List<View> scrap = recycleBin.get(viewType);
			if (scrap == null)
			{
				scrap = new ArrayList<View>();
				recycleBin.put(viewType, scrap);
			}
			if (!scrap.contains(view))
			{
				scrap.add(view);
			}
		}
	}

	@Override
	public final boolean isViewFromObject(View view, Object object)
	{
		return view == object;
	}

	/** How many view types getItemViewType returns (types are 0 to count - 1). */
	public int getViewTypeCount()
	{
		return 1;
	}

	/** The view type of a page, or IGNORE_ITEM_VIEW_TYPE to keep its view out of the bin. */
	public int getItemViewType(int position)
	{
		return 0;
	}

	/** The view of the page at position; convertView is a recycled page view of the same type, or null. */
	public abstract View getView(int position, View convertView, ViewGroup container);
}
