package author.pelnevan.view;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A pager that ignores swipes; pages change only through setCurrentItem. setViewLayout builds
 * one page per layout, each a FrameLayout (the layout's own root when it is one), and keeps all
 * of them alive.
 */
public class NoScollViewPager extends ViewPager
{
	private final List<View> pages = new ArrayList<View>();

	public NoScollViewPager(Context context)
	{
		super(context);
	}

	public NoScollViewPager(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	/**
	 * Replaces the pages with one per layout, in the given order, and shows the first.
	 */
	public void setViewLayout(int[] layouts)
	{
		pages.clear();
		LayoutInflater inflater = LayoutInflater.from(getContext());
		for (int layout : layouts)
		{
			View root = inflater.inflate(layout, null);
			// A layout whose root is not a FrameLayout gets one around it.
			if (!(root instanceof FrameLayout))
			{
				FrameLayout frame = new FrameLayout(getContext());
				frame.addView(root);
				root = frame;
			}
			pages.add(root);
		}
		setOffscreenPageLimit(Math.max(1, pages.size()));
		setAdapter(new PagesAdapter());
	}

	/**
	 * The root of page i (a FrameLayout), or null when there is no such page.
	 */
	public View getPagerView(int i)
	{
		if (i < 0 || i >= pages.size())
			return null;
		return pages.get(i);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev)
	{
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev)
	{
		return false;
	}

	/**
	 * Serves the prepared pages; a page leaving the pager keeps its views for the next time.
	 */
	private class PagesAdapter extends PagerAdapter
	{
		@Override
		public int getCount()
		{
			return pages.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object)
		{
			return view == object;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position)
		{
			View page = pages.get(position);
			if (page.getParent() instanceof ViewGroup)
				((ViewGroup) page.getParent()).removeView(page);
			container.addView(page);
			return page;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object)
		{
			container.removeView((View) object);
		}
	}
}
