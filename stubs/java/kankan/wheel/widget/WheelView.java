// Stand-in for the kankan Android wheel widget: a vertical picker that shows a few rows around the
// current item. Drag it up or down (it snaps to whole rows) or tap a row to choose an item.
package kankan.wheel.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import kankan.wheel.widget.adapters.WheelViewAdapter;

/**
 * Shows visibleItems rows stacked top to bottom, the current item in the middle row (row
 * visibleItems / 2) and its neighbours above and below. Rows before the first or after the last
 * item are empty. Every change of the current item is reported to the changing listeners.
 */
public class WheelView extends LinearLayout
{
	private static final int SETTLE_DURATION = 200;

	private int visibleItems = 5;
	private int currentItem = 0;
	private WheelViewAdapter viewAdapter;
	private Interpolator interpolator = new DecelerateInterpolator();
	private final List<OnWheelChangedListener> changingListeners = new ArrayList<OnWheelChangedListener>();
	/** Item views (made by getItem) now shown; reused as convertView on the next rebuild. */
	private final List<View> itemViews = new ArrayList<View>();
	private final int touchSlop;
	private float downY;
	private boolean dragging;

	private final DataSetObserver dataObserver = new DataSetObserver()
	{
		@Override
		public void onChanged()
		{
			int count = getItemsCount();
			if (currentItem >= count)
			{
				currentItem = Math.max(0, count - 1);
			}
			rebuild();
		}

		@Override
		public void onInvalidated()
		{
			onChanged();
		}
	};

	public WheelView(Context context)
	{
		this(context, null);
	}

	public WheelView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		setOrientation(VERTICAL);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public WheelView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		setOrientation(VERTICAL);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public int getVisibleItems()
	{
		return visibleItems;
	}

	/** How many rows are shown (at least 1). */
	public void setVisibleItems(int count)
	{
		visibleItems = Math.max(1, count);
		rebuild();
	}

	/** The easing of the slide into place after a drag, a tap or an animated change. */
	public void setInterpolator(Interpolator interpolator)
	{
		this.interpolator = interpolator != null ? interpolator : new DecelerateInterpolator();
	}

	public WheelViewAdapter getViewAdapter()
	{
		return viewAdapter;
	}

	public void setViewAdapter(WheelViewAdapter adapter)
	{
		if (viewAdapter != null)
		{
			viewAdapter.unregisterDataSetObserver(dataObserver);
		}
		viewAdapter = adapter;
		if (viewAdapter != null)
		{
			viewAdapter.registerDataSetObserver(dataObserver);
		}
		int count = getItemsCount();
		if (currentItem >= count)
		{
			currentItem = Math.max(0, count - 1);
		}
		itemViews.clear();
		rebuild();
	}

	public void addChangingListener(OnWheelChangedListener listener)
	{
		changingListeners.add(listener);
	}

	public void removeChangingListener(OnWheelChangedListener listener)
	{
		changingListeners.remove(listener);
	}

	public int getCurrentItem()
	{
		return currentItem;
	}

	/** Same as setCurrentItem(index, false). */
	public void setCurrentItem(int index)
	{
		setCurrentItem(index, false);
	}

	/**
	 * Makes index the current item and tells the listeners (old, new). An index outside the items,
	 * or the current one, changes nothing. Animated, the rows slide into place.
	 */
	public void setCurrentItem(int index, boolean animated)
	{
		if (index < 0 || index >= getItemsCount() || index == currentItem)
		{
			return;
		}
		int old = currentItem;
		int rowHeight = rowHeight();
		currentItem = index;
		rebuild();
		if (animated)
		{
			settle((index - old) * rowHeight);
		}
		for (OnWheelChangedListener listener : new ArrayList<OnWheelChangedListener>(changingListeners))
		{
			listener.onChanged(this, old, index);
		}
	}

	private int getItemsCount()
	{
		return viewAdapter == null ? 0 : viewAdapter.getItemsCount();
	}

	/** The item shown in the top row (may be below 0). */
	private int firstShownItem()
	{
		return currentItem - visibleItems / 2;
	}

	/** Fills the rows again from the adapter. */
	private void rebuild()
	{
		List<View> reusable = new ArrayList<View>(itemViews);
		itemViews.clear();
		removeAllViews();
		if (viewAdapter == null)
		{
			return;
		}
		int count = getItemsCount();
		int first = firstShownItem();
		for (int row = 0; row < visibleItems; row++)
		{
			int index = first + row;
			View view;
			if (index >= 0 && index < count)
			{
				view = itemView(index, reusable);
				view.setVisibility(VISIBLE);
				view.setAlpha(index == currentItem ? 1f : 0.5f);
			}
			else
			{
				view = viewAdapter.getEmptyItem(null, this);
				if (view == null && count > 0)
				{
					// No empty view: an invisible item keeps the row its height.
					view = itemView(0, reusable);
					view.setVisibility(INVISIBLE);
				}
				else if (view == null)
				{
					view = new View(getContext());
				}
			}
			view.setTranslationY(0);
			if (view.getParent() instanceof ViewGroup)
			{
				((ViewGroup) view.getParent()).removeView(view);
			}
			addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		}
	}

	private View itemView(int index, List<View> reusable)
	{
		View convert = reusable.isEmpty() ? null : reusable.remove(reusable.size() - 1);
		View view = viewAdapter.getItem(index, convert, this);
		itemViews.add(view);
		return view;
	}

	private int rowHeight()
	{
		if (getChildCount() > 0 && getChildAt(0).getHeight() > 0)
		{
			return getChildAt(0).getHeight();
		}
		return getHeight() / visibleItems;
	}

	private void translateRows(float dy)
	{
		for (int i = 0; i < getChildCount(); i++)
		{
			getChildAt(i).setTranslationY(dy);
		}
	}

	/** Moves the rows by offset, then slides them back into place. */
	private void settle(float offset)
	{
		if (offset == 0)
		{
			translateRows(0);
			return;
		}
		translateRows(offset);
		ValueAnimator animator = ValueAnimator.ofFloat(offset, 0);
		animator.setDuration(SETTLE_DURATION);
		animator.setInterpolator(interpolator);
		animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener()
		{
			@Override
			public void onAnimationUpdate(ValueAnimator animation)
			{
				translateRows((Float) animation.getAnimatedValue());
			}
		});
		animator.start();
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event)
	{
		switch (event.getActionMasked())
		{
			case MotionEvent.ACTION_DOWN:
				downY = event.getY();
				dragging = false;
				break;
			case MotionEvent.ACTION_MOVE:
				if (Math.abs(event.getY() - downY) > touchSlop)
				{
					dragging = true;
				}
				break;
			default:
				break;
		}
		boolean handled = super.dispatchTouchEvent(event);
		// A tap (no drag) picks the row under it, whether or not the row itself took the click.
		if (event.getActionMasked() == MotionEvent.ACTION_UP && !dragging && isEnabled())
		{
			tapRow(event.getY());
		}
		return handled;
	}

	/** Taps go to the rows; once the finger has moved past the touch slop the wheel takes over. */
	@Override
	public boolean onInterceptTouchEvent(MotionEvent event)
	{
		return dragging;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		if (!isEnabled() || viewAdapter == null)
		{
			return false;
		}
		float dy = event.getY() - downY;
		switch (event.getActionMasked())
		{
			case MotionEvent.ACTION_MOVE:
				if (dragging)
				{
					translateRows(dy);
				}
				return true;
			case MotionEvent.ACTION_UP:
				if (dragging)
				{
					finishDrag(dy);
				}
				else
				{
					performClick();
				}
				return true;
			case MotionEvent.ACTION_CANCEL:
				settle(dragging ? dy : 0);
				return true;
			default:
				return true;
		}
	}

	@Override
	public boolean performClick()
	{
		return super.performClick();
	}

	/** Snaps to the whole row nearest to where the drag ended (dragging up moves to later items). */
	private void finishDrag(float dy)
	{
		int rowHeight = rowHeight();
		int count = getItemsCount();
		int steps = rowHeight > 0 ? -Math.round(dy / rowHeight) : 0;
		int target = Math.max(0, Math.min(count - 1, currentItem + steps));
		float rest = dy + (target - currentItem) * rowHeight;
		if (target != currentItem)
		{
			setCurrentItem(target, false);
		}
		settle(rest);
	}

	/** A tap on a row holding an item makes that item current. */
	private void tapRow(float y)
	{
		for (int row = 0; row < getChildCount(); row++)
		{
			View child = getChildAt(row);
			if (y >= child.getTop() && y < child.getBottom())
			{
				int index = firstShownItem() + row;
				if (index >= 0 && index < getItemsCount())
				{
					setCurrentItem(index, true);
				}
				return;
			}
		}
	}
}
