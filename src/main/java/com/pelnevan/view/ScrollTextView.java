/*
 * Cycles a list of strings like a ticker, using two stacked text views. The top view shows the
 * current entry and the bottom view the next one, placed one full height below or one width to the
 * right. Each run of the LoopHandler's du calls AnimTo, which loads both texts, resets their
 * positions and animates the frame's scroll offset from 0 to that height or width, bringing the
 * bottom view into sight. A changed layout records the size and turns looping on, and the loop
 * turns itself off when there are fewer than two entries or the view is not visible. Callers fill
 * the list through getArray.
 */
package com.pelnevan.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

import com.pelnevan.R;

import cry.view.LoopHandler;

import java.util.ArrayList;
import java.util.List;

public class ScrollTextView extends FrameLayout {
	AutoResizeTextView top;
	AutoResizeTextView bottom;

	int height = 0;
	int width = 0;
	/**
	 * Index of the entry shown in the top view; setValue advances it and wraps it to 0.
	 */
	int current = 0;

	List<String> list = new ArrayList<String>();

	private long scrollAnimationTime = 1000;

	boolean vertical = false;

	public ScrollTextView(Context context) {
		super(context);
		init(context);
	}

	public ScrollTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public ScrollTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	/**
	 * Example with entries A, B, C and current 2: the top view shows C, current wraps to 0, the
	 * bottom view shows A, and the scroll reveals A; the next run shows A on top and B below.
	 */
	final void AnimTo() {
		setValue();

		ValueAnimator valueAnimator = null;
		if (vertical) {
			valueAnimator = ValueAnimator.ofInt(0, height);
			valueAnimator
					.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
						@Override
						public void onAnimationUpdate(
								ValueAnimator animation) {
							try {
								// Exceptions from applying the scroll are swallowed.
								int value = (int) animation.getAnimatedValue();
								setScrollY(value);
							} catch (Exception e) {
							}
						}
					});
		} else {
			valueAnimator = ValueAnimator.ofInt(0, width);
			valueAnimator
					.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
						@Override
						public void onAnimationUpdate(
								ValueAnimator animation) {
							try {
								int value = (int) animation.getAnimatedValue();
								setScrollX(value);
							} catch (Exception e) {
							}
						}
					});
		}

		valueAnimator.setInterpolator(new DecelerateInterpolator());
		valueAnimator.setDuration(scrollAnimationTime);
		valueAnimator.start();
	}

	private void init(Context con) {
		top = (AutoResizeTextView) LayoutInflater.from(con).inflate(
				R.layout.view_srcolltv, null);
		bottom = (AutoResizeTextView) LayoutInflater.from(con).inflate(
				R.layout.view_srcolltv, null);

		top.setText("");
		bottom.setText("");

		addView(top, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		addView(bottom, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));

	}

	/**
	 * The list must not be empty, or list.get throws; du catches that.
	 */
	private void setValue() {
		top.setY(0);
		top.setX(0);
		if (vertical) {
			bottom.setY(height);
		} else {
			bottom.setX(width);
		}

		if (vertical) {
			top.setText(list.get(current));
			current++;
			if (current >= list.size()) {
				current = 0;
			}
			bottom.setText(list.get(current));
		} else {
			top.setText(list.get(current));
			current++;
			if (current >= list.size()) {
				current = 0;
			}
			bottom.setText(list.get(current));
		}
	}

	public List<String> getArray() {
		return list;
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right,
			int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		if (changed) {
			// Size is recomputed only when the layout changed, and it sets how far the bottom view
			// sits offset and how far AnimTo scrolls.
			height = bottom - top;
			width = Math.abs(right - left);

			this.top.setY(0);
			this.top.setX(0);
			if (vertical) {
				this.bottom.setY(height);
			} else {
				this.bottom.setX(width);
			}
			setLoop(true);
		}
	}

	LoopHandler loop = new LoopHandler(2500) {

		@Override
		public void du() {
			try {
				// At least two entries are needed for there to be a next text to scroll to.
				if (list.size() >= 2
						&& getVisibility() == View.VISIBLE) {
					if (current >= list.size()) {
						current = 0;
					}
					AnimTo();
				} else {
					setLoop(false);
				}
			} catch (Exception e) {
			}
		}
	};

	public void setLoop(boolean isloop) {
		loop.setLoop(isloop);
		if (isloop) {
			try {
				// Turning looping on shows the current entry in the top view at once; on an empty
				// list the exception is swallowed and the text stays as it was.
				top.setText(list.get(current));
			} catch (Exception e) {
			}
		}
	}

}
