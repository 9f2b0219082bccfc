package com.cry.viewpagertable;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A bottom tab bar. Tabs are the ViewPagerTableItem children declared in the layout; with none
 * declared it makes four (home, products, my assets, more). One tab is checked at a time, the
 * first at the start; a click checks its tab, and each change of the checked tab tells the
 * listener.
 */
public class ViewPagerTableBottomGroup extends LinearLayout
{
	private static final String[] DEFAULT_LABELS = {"首页", "产品", "我的资产", "更多"};

	private final List<ViewPagerTableItem> items = new ArrayList<ViewPagerTableItem>();
	private OnViewPagerTableGroupChangeListener listener;
	private boolean built = false;

	public ViewPagerTableBottomGroup(Context context)
	{
		super(context);
		setOrientation(HORIZONTAL);
		build();
	}

	public ViewPagerTableBottomGroup(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		setOrientation(HORIZONTAL);
	}

	@Override
	protected void onFinishInflate()
	{
		super.onFinishInflate();
		build();
	}

	/**
	 * Collects the declared tabs (or makes the default four) and wires their clicks, once.
	 */
	private void build()
	{
		if (built)
			return;
		built = true;
		for (int i = 0; i < getChildCount(); i++)
		{
			if (getChildAt(i) instanceof ViewPagerTableItem)
				items.add((ViewPagerTableItem) getChildAt(i));
		}
		if (items.isEmpty())
		{
			for (int i = 0; i < DEFAULT_LABELS.length; i++)
			{
				ViewPagerTableItem item = new ViewPagerTableItem(getContext());
				addView(item, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
				items.add(item);
			}
		}
		for (int i = 0; i < items.size(); i++)
		{
			final int index = i;
			ViewPagerTableItem item = items.get(i);
			if (i < DEFAULT_LABELS.length && TextUtils.isEmpty(item.getTextView_up().getText()))
				item.setText(DEFAULT_LABELS[i]);
			item.setOnClickListener(new OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					setChildChecked(index);
				}
			});
			item.setChecked(i == 0);
		}
	}

	/**
	 * The tabs, in order.
	 */
	public List<ViewPagerTableItem> getViewPagerTableItems()
	{
		build();
		return items;
	}

	/**
	 * Checks tab i and unchecks the others; an index out of range unchecks all. When tab i was not
	 * checked before, the listener is told, as on a click.
	 */
	public void setChildChecked(int i)
	{
		build();
		boolean changed = false;
		for (int k = 0; k < items.size(); k++)
		{
			boolean checked = k == i;
			if (items.get(k).isChecked() != checked)
			{
				items.get(k).setChecked(checked);
				changed |= checked;
			}
		}
		if (changed && listener != null)
			listener.onGroupChange(i);
	}

	public void setOnViewPagerTableGroupChangeListener(OnViewPagerTableGroupChangeListener listener)
	{
		this.listener = listener;
	}
}
