/*
 * Shows announcements in a pull-to-refresh list. onCreate wires up the adapter d and starts a
 * load; pulling down reloads, while pulling up does nothing. Each load, on success or error, lets
 * the adapter check for empty data and then ends the refresh animation.
 */
package com.pelnevan.shark.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.pelnevan.controller.view_controller.adapter.d;
import com.pelnevan.model.entity.Announcements;
import com.pelnevan.model.runnable.b.e;
import com.pelnevan.shark.R;

public class AnnouncementActivity extends BaseActivity {

	d adapter;
	PullToRefreshListView pullToRefresh;
	final void requestData(){
		new e().getTemplete(this, new com.pelnevan.model.runnable.base.e<Announcements>() {
			@Override
			public void error() {
				// Even on error the adapter checks for empty data and the spinner is stopped, so a
				// failed load does not leave the list refreshing.
				adapter.CheckNullData();
				pullToRefresh.onRefreshComplete();
			}
			@Override
			public void getData(Announcements t) {
				try {
					// If the result or its list cannot be set, the exception is ignored and the
					// empty-data check below still runs.
					adapter.setData(t.getAnnouncements());
				} catch (Exception e) {
				}
				adapter.CheckNullData();
				pullToRefresh.onRefreshComplete();
			}
		}).execute();
	}
	@Override
	public void OnClick(View v) {
		int id = v.getId();
		switch(id){
		case R.id.allread:
			// Calls adapter.AllRead, then still passes the click on to BaseActivity.
			adapter.AllRead();
			break;
		}
		super.OnClick(v);
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.ann_view);
		adapter = new d(this,this.findViewById(R.id.image_null),getPool());
		pullToRefresh = (PullToRefreshListView)this.findViewById(R.id.pull_list);
		pullToRefresh.setAdapter(adapter);
		pullToRefresh.setOnRefreshListener(new OnRefreshListener2<ListView>(){
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				requestData();
			}
			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
			}});
		requestData();
	}
}
