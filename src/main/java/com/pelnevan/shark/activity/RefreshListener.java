/*
 * Sends pull-to-refresh gestures on the income list back to its activity. Pulling down asks for
 * page 0. Pulling up asks for the next page, unless the activity's shared static counters show
 * that the last page is already loaded.
 */
package com.pelnevan.shark.activity;

import android.os.Handler;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.pelnevan.view.dialog.WToast;

class RefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
	final YesterYayIncomeActivity activity;

	RefreshListener(YesterYayIncomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		activity.onResquest(0);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		// A maxpage of 0 means no page count has been parsed yet, so loading goes on. For example,
		// page 3 with maxpage 3 stops here and only ends the refresh animation.
		if (YesterYayIncomeActivity.maxpage != 0 && YesterYayIncomeActivity.page + 1 > YesterYayIncomeActivity.maxpage) {
			new Handler().post(new Runnable() {
				@Override
				public void run() {
					new WToast().makeText(activity, "没有更多了", 1000).show();
					activity.pull.onRefreshComplete();
				}
			});
		} else {
			activity.onResquest(YesterYayIncomeActivity.page + 1);
		}

	}
}
