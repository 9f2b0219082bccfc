/*
 * Shows a paged income list with pull-to-refresh. getdata builds the ac adapter and the ref
 * listener once, then submits an ap task for the current page to getPool. Each task's complete
 * callback passes its code to DealComplete and ends the refresh animation. Pulling down reloads
 * page 0, and pulling up requests page+1 unless maxpage says there is nothing more.
 */
package com.pelnevan.shark.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.handmark.pulltorefresh.library.n;
import com.pelnevan.controller.g.a.ac;
import com.pelnevan.model.runnable.b.ap;
import com.pelnevan.shark.R;
import com.pelnevan.view.dialog.WToast;

public class NowIncomeActivity extends BaseActivity {
	/**
	 * These are static, so their values are shared across instances and survive between openings;
	 * this class only reads them.
	 */
	public static int page=0;
	public static int maxpage=0;
	ac total;
	/**
	 * A static nested class with an explicit activity reference; each task it creates reports back
	 * through that activity.
	 */
	static class ref implements n{
		final NowIncomeActivity activity;
		ref(NowIncomeActivity a){
			activity = a;
		}
		@Override
		public void onPullDownToRefresh(final PullToRefreshBase refreshView) {
			activity.getPool().execute(new ap(activity, activity.pull, activity.total, 0, this) {
				@Override
				protected void complete(int code) {
					activity.DealComplete(code);
					refreshView.onRefreshComplete();
					super.complete(code);
				}
			});
		}
		@Override
		public void onPullUpToRefresh(final PullToRefreshBase refreshView) {
			// A maxpage of 0 is treated as unknown, so loading goes on; with maxpage 3 and page 3,
			// 4>3 shows the toast, while page 2 requests page 3.
			if (maxpage!=0&&(page+1)>maxpage) {
				// Defers the toast and onRefreshComplete to a later message on the current
				// thread's looper instead of running them inside the callback.
				new Handler().post(new Runnable() {
					@Override
					public void run() {
						new WToast().makeText(activity, "没有更多了", 1000).show();
						activity.pull.onRefreshComplete();
					}
				});
			}else{
				activity.getPool().execute(new ap(activity, activity.pull, activity.total, page+1, this) {
					@Override
					protected void complete(int code) {
						activity.DealComplete(code);
						activity.pull.onRefreshComplete();
						super.complete(code);
					}
				});
			}
		}
	}
	ref ref=null;
	PullToRefreshListView pull;
	final void DealComplete(int code){
		// Code 0 shows the empty-data image, a positive code hides it, and a negative code leaves
		// it unchanged.
		if (code==0) {
			setDataNullImgVisible(true);
		}else if(code>0){
			setDataNullImgVisible(false);
		}
	}
	private void getdata() {
		setDataNullImgVisible(false);
		// The guard creates the adapter, the pull mode and the listener only on the first call.
		if (total==null) {
			total=new ac(this);
			pull.setAdapter(total);
			pull.setMode(PullToRefreshBase.Mode.BOTH);
			ref=new ref(this);
			pull.setOnRefreshListener(ref);
		}
		getPool().execute(new ap(this, pull, total, page, ref){
			@Override
			protected void complete(int code) {
				DealComplete(code);
				pull.onRefreshComplete();
				super.complete(code);
			}
		});
	}
	private void initview() {
		pull=(PullToRefreshListView) findViewById(R.id.refresh_list);
	}
	@Override
	public void OnClick(View v) {
		switch (v.getId()) {
		case R.id.btn_back:
			finish();
			break;
		default:
			break;
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_jiaxi);
		initview();
		getdata();
	}
}
