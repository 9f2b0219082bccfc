/*
 * Adapts the pull-to-refresh library's base class to wrap a plain LinearLayout that is pulled
 * vertically. Both readiness checks return true, so a pull from either end is accepted wherever
 * the content sits.
 */
package com.pelnevan.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

public class PullToRefreshLayout extends
		PullToRefreshBase<LinearLayout> {

	public PullToRefreshLayout(Context context) {
		super(context);

	}

	public PullToRefreshLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public PullToRefreshLayout(Context context, Mode mode) {
		super(context, mode);
	}

	public PullToRefreshLayout(Context context, Mode mode, AnimationStyle style) {
		super(context, mode, style);
	}

	/**
	 * The outer view's attributes are passed on to the inner LinearLayout as well.
	 */
	private LinearLayout createListView(Context context, AttributeSet attrs) {
		LinearLayout lay = new LinearLayout(context, attrs);
		return lay;
	}

	@Override
	protected LinearLayout createRefreshableView(
			Context context, AttributeSet attrs) {
		LinearLayout lv = createListView(context, attrs);

		// Gives the wrapped layout the framework's list id, so it can be found by that id.
		lv.setId(android.R.id.list);
		return lv;
	}

	@Override
	public final Orientation getPullToRefreshScrollDirection() {
		return Orientation.VERTICAL;
	}

	@Override
	protected boolean isReadyForPullEnd() {

		return true;
	}

	@Override
	protected boolean isReadyForPullStart() {
		return true;

	}
}
