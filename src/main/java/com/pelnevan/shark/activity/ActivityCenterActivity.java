/*
 * Shows a paged pull-to-refresh list backed by adapter a. Pulling down reloads page 0 and pulling
 * up asks for mpage + 1. The loader c reports a page and a maximum page back through an i
 * callback, which also ends the refresh animation. When the list starts empty, checkUpdate
 * switches it to the refreshing state.
 */
package com.pelnevan.shark.activity;

import android.os.Bundle;
import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.pelnevan.controller.view_controller.adapter.a;
import com.pelnevan.controller.view_controller.i;
import com.pelnevan.model.runnable.b.c;
import com.pelnevan.shark.R;

import cry.util.BitmapCacheUtil;

public class ActivityCenterActivity extends BaseActivity {
	public int mpage = 0;
	public int mmaxpage = 0;
	a pro;
	PullToRefreshListView pull;
	View image_null;
	private void initview(){
		image_null = this.findViewById(R.id.image_null);
		image_null.setVisibility(View.GONE);
	}
	private void checkUpdate() {
		// Runs at the end of onCreate, so an empty adapter means nothing has loaded yet; mpage is
		// reset so the next load starts at page 0.
		if (pro.getCount() == 0) {
			mpage = 0;
			pull.setRefreshing();
		}
	}
	BitmapCacheUtil utils = null;
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_center);
		this.initview();
		utils = new BitmapCacheUtil(this);
		if (pull == null) {
			pull = (PullToRefreshListView) findViewById(R.id.pull_list);
			pull.setMode(Mode.BOTH);
			pull.setOnRefreshListener(ref);
		}
		pull.onRefreshComplete();
		if(pro==null){
			pro = new a(this,image_null,utils,getPool());
			pull.setAdapter(pro);
		}
		checkUpdate();
		
	}
	RefreshListener ref = new RefreshListener(this);
	final void resquestData(int current)
	{
		new c().getTemplete(this, pro, current, new i() {
			@Override
			public void setPage(int page) {
				// Storing the reported page here is what makes the next pull-up ask for the page
				// after it; for example, after setPage(2), a pull-up requests page 3.
				mpage = page;
			}
			@Override
			public void setMaxPage(int pags) {
				mmaxpage = pags;
			}
			@Override
			public void complete() {
				pull.onRefreshComplete();
			}
		}).execute();
	}
	class RefreshListener implements OnRefreshListener2{
		final ActivityCenterActivity activity;
		RefreshListener(ActivityCenterActivity a){
			activity=a;
		}
		@Override
		public void onPullDownToRefresh(PullToRefreshBase refreshView) {
			activity.mpage = 0;
			activity.resquestData(activity.mpage);
		}

		@Override
		public void onPullUpToRefresh(PullToRefreshBase refreshView) {
			activity.resquestData(activity.mpage + 1);
		}

	}
	@Override
	public void OnClick(View v) {
		int vid = v.getId();
		switch(vid){
		// Only the back button is handled, and unlike the other screens, super.OnClick is not
		// called.
		case R.id.header_back_btn:
			finish();
			break;
		}
	}
}
