/*
 * Shows a paged list of activities with pull-to-refresh in both directions. Pulling down resets
 * mpage to 0 and reloads, and pulling up requests mpage + 1. The ActivityCenterTemplate fills the
 * adapter and reports the page and max page back through PageCallback. On create, page 0 is loaded
 * when the adapter is empty.
 */
package author.pelnevan.shark.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import author.pelnevan.controller.adapter.ActivityCenterAdapter;
import author.pelnevan.model.runnable.templete.ActivityCenterTemplate;
import author.pelnevan.controller.dialog.PageCallback;
import author.pelnevan.shark.R;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import cry.util.BitmapCacheUtil;

public class ActivityCenterActivity extends BaseActivity {
		/**
		 * Changes only when the template calls setPage or a pull-down resets it; e.g. after page 2
		 * is reported, a pull-up asks for page 3.
		 */
		public int mpage = 0;
		public int mmaxpage = 0;
		BitmapCacheUtil utils = null;
		PullToRefreshListView pull;
		View image_null;

		private void checkUpdate() {
				// Loads only when the list is empty.
				if (adapter.getCount() == 0) {
						mpage = 0;
						// Shows the refreshing state and loads page 0, as a pull-down does.
						pull.setRefreshing();
						resquestData(mpage);
				}
		}

		private void initview() {
				image_null = findViewById(R.id.image_null);
				image_null.setVisibility(View.GONE);
		}

		final void resquestData(int page) {
				// Each request uses a new template that writes into the shared adapter; complete()
				// stops the refresh indicator.
				new ActivityCenterTemplate().getTemplete(this, adapter, page,
								new PageCallback() {
										@Override
										public void setPage(int page) {
												ActivityCenterActivity.this.mpage = page;
										}

										@Override
										public void setMaxPage(int maxpage) {
												mmaxpage = maxpage;
										}

										@Override
										public void complete() {
												pull.onRefreshComplete();
										}
								}).execute();
		}

		@Override
		public void OnClick(View v) {
				switch (v.getId()) {
				case R.id.backs_arrow:
						finish();
						break;
				default:
						break;
				}
		}

		ActivityCenterAdapter adapter;

		PullToRefreshBase.OnRefreshListener2<ListView> ref = new PullToRefreshBase.OnRefreshListener2<ListView>() {

				@Override
				public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
						mpage = 0;
						resquestData(mpage);
				}

				@Override
				public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
						// mpage is not advanced here; it moves only when setPage is called back.
						resquestData(mpage + 1);
				}
		};

		@Override
		protected void onCreate(Bundle savedInstanceState) {
				super.onCreate(savedInstanceState);
				setContentView(R.layout.activity_act_center);
				initview();
				utils = new BitmapCacheUtil(this);
				// The list is looked up and configured only once; Mode.BOTH enables both the
				// pull-down and pull-up gestures.
				if (pull == null) {
						pull = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
						pull.setMode(Mode.BOTH);
						pull.setOnRefreshListener(ref);
				}
				pull.onRefreshComplete();
				if (adapter == null) {
						// The adapter receives image_null, so initview must run before this.
						adapter = new ActivityCenterAdapter(this, image_null, utils, getPool());
						pull.setAdapter(adapter);
				}
				checkUpdate();
		}
}
