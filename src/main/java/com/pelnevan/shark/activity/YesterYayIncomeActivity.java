/*
 * Shows a paged list of income records with pull-to-refresh in both directions. onCreate resets
 * the shared page to 0, and getdata attaches the adapter and a RefreshListener once before
 * requesting that page. onResquest hands the page index and a callback to az. The callback records
 * page and maxpage, replaces the rows for index 0 or appends them otherwise, toggles the
 * empty-data image and ends the refresh animation.
 */
package com.pelnevan.shark.activity;

import android.os.Bundle;
import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.pelnevan.controller.view_controller.adapter.ah;
import com.pelnevan.model.entity.TotalAssets;
import com.pelnevan.model.runnable.b.az;
import com.pelnevan.model.runnable.base.e;
import com.pelnevan.shark.R;

public class YesterYayIncomeActivity extends BaseActivity {
	PullToRefreshListView pull;
	ah total;
	/**
	 * Static so RefreshListener can read them. page holds the last page number reported and
	 * maxpage the reported page count, where 0 means not known yet.
	 */
	public static int page = 0;
	public static int maxpage = 0;
	RefreshListener ref = null;

	@Override
	public void OnClick(View v) {
		switch (v.getId()) {
		case R.id.header_back:
			finish();
			break;
		default:
			break;
		}
	}

	private void initview() {
		pull = (PullToRefreshListView) findViewById(R.id.lv);
	}

	private void getdata() {
		setDataNullImgVisible(false);
		// The adapter and listener are set up only on the first call, so they are never attached
		// twice.
		if (total == null) {
			total = new ah(this);
			pull.setAdapter(total);
			pull.setMode(PullToRefreshBase.Mode.BOTH);
			ref = new RefreshListener(YesterYayIncomeActivity.this);
			pull.setOnRefreshListener(ref);
		}
		onResquest(page);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_webyestertoday_account);
		initview();
		page = 0;
		getdata();
	}

	/**
	 * Shows the empty-data image when the adapter has no rows or has not been created yet, and
	 * hides it when it has rows.
	 */
	final void DealComplete() {
		int count = 0;
		if (total != null) {
			count = total.getCount();
		}
		if (count == 0) {
			setDataNullImgVisible(true);
		} else if (count > 0) {
			setDataNullImgVisible(false);
		}
	}

	public void onResquest(final int pageIndex) {
		new az().getTemplete(YesterYayIncomeActivity.this, pageIndex, new e<TotalAssets>() {

			@Override
			public void getData(TotalAssets obj) {
				try {
					// A missing or unparseable pager value leaves the previous number in place.
					maxpage = Integer.parseInt(obj.getPager().getPageCount());
				} catch (Exception e) {
				}
				try {
					page = Integer.parseInt(obj.getPager().getPageNumber());
				} catch (Exception e) {
				}
				// Index 0, from the first load or a pull down, replaces the rows. For example,
				// pulling up from page 2 requests 3 and appends its rows.
				if (pageIndex <= 0) {
					try {
						total.setData(obj.getPager().getList());
					} catch (Exception e) {
					}
				} else {
					try {
						total.addData(obj.getPager().getList());
					} catch (Exception e) {
					}
				}
				DealComplete();
				pull.onRefreshComplete();
			}

			@Override
			public void error() {
				// On error the list stays as it was, and only the refresh animation is stopped.
				pull.onRefreshComplete();
			}
		}).execute();
	}
}
