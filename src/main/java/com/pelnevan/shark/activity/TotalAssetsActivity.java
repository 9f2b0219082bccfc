/*
 * Shows total assets, income and investment above a paged list with pull-down refresh and pull-up
 * loading. Pull gestures and onResume call requestData, whose callback passes the response to
 * OnGetData. OnGetData updates the page counters, the list adapter and the three text views.
 * DealComplete then toggles the empty-data image and the refresh spinner is stopped. The page
 * counters are static, shared by every instance, and reset in onDestroy.
 */
package com.pelnevan.shark.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.pelnevan.controller.f.j;
import com.pelnevan.controller.f.k;
import com.pelnevan.controller.view_controller.adapter.bc;
import com.pelnevan.model.entity.TotalAssets;
import com.pelnevan.model.runnable.b.ax;
import com.pelnevan.model.runnable.base.e;
import com.pelnevan.view.dialog.WToast;

import java.text.DecimalFormat;

public class TotalAssetsActivity extends BaseActivity{

	PullToRefreshListView pull;
	/**
	 * Static, so the paging position is shared across instances until onDestroy resets it; a
	 * maxpage of 0 means no page count is known yet.
	 */
	public static int page =0;
	public static int maxpage = 0;
	bc total;
	TextView txt_total_assets;
	TextView txt_income;
	TextView txt_assets;
	@Override
	public void OnClick(View v) {
		switch (v.getId()) {
		case R.id.base_title_back:
			finish();
			break;

		default:
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_totalassets);
		// 初始化view
		initView();
		
	}
	/**
	 * 初始化view
	 */
	private void initView(){
		pull = (PullToRefreshListView) findViewById(R.id.pull);
		setDataNullImgVisible(false);
		total = new bc(this);
		pull.setAdapter(total);
		// BOTH enables both the pull-down and the pull-up gesture.
		pull.setMode(Mode.BOTH);
		pull.setOnRefreshListener(new OnRefreshListener2() {

			@Override
			public void onPullDownToRefresh(PullToRefreshBase refreshView) {
				requestData(0);
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase refreshView) {

				// With page 3 and maxpage 3, asking for page 4 exceeds the count, so only a toast
				// is shown; while maxpage is 0 the request always goes out.
				if (maxpage != 0 && (page + 1) > maxpage) {
					Handler mHandler = new Handler();
					// onRefreshComplete is posted rather than called directly, so it runs after
					// this listener returns.
					mHandler.post(new Runnable() {

						@Override
						public void run() {
							new WToast().makeText(TotalAssetsActivity.this, "没有更多了",
									1000).show();
							pull.onRefreshComplete();
						}
					});
					return;
				}
				requestData(page + 1);
			}
		});
		 txt_total_assets = (TextView) findViewById(R.id.txt_total_assets);
		 txt_income = (TextView) findViewById(R.id.txt_income);
		 txt_assets = (TextView) findViewById(R.id.txt_assets);
		 
		
	}
	
	
	
	
	/**
	 * 请求数据
	 */
	final void requestData(int index){
		ax runnable = new ax();
		e<TotalAssets> e = new e<TotalAssets>() {
			
			@Override
			public void getData(final TotalAssets e) {
				try {
					OnGetData(e);
				} catch (java.lang.Exception e1) {
				}
				 {

					// Runs even when OnGetData throws, so the empty image and the spinner are
					// settled after every response.
					if (total != null)
						DealComplete(total.getCount());
					pull.onRefreshComplete();
				}
				
			}
			
			@Override
			public void error() {
				{

					if (total != null)
						DealComplete(total.getCount());
					pull.onRefreshComplete();
				}
				
			}
		};
		runnable.getTemplete(TotalAssetsActivity.this, index, e).execute();
		
	}
	
	/**
	 * 获取数据后处理数据
	 * @param e
	 */
	final void OnGetData(final TotalAssets e){
		try {
			// Each parse is guarded separately; a failure keeps the previous value.
			maxpage = Integer.parseInt(e.getPager().getPageCount());

		} catch (Exception e1) {
		}

		try {
			page = Integer.parseInt(e.getPager().getPageNumber());
		} catch (Exception e1) {
		}
		
		
		// Page 0 or 1 replaces the adapter's list and later pages append; if the page number
		// failed to parse, the old page value decides.
		if (page <= 1)
			try {
				total.setData(e.getPager().getList());
			} catch (java.lang.Exception e1) {
			}
		else
			try {
				total.addData(e.getPager().getList());
			} catch (java.lang.Exception e1) {
			}
		try {
			this.txt_total_assets.setTypeface(j.getFont(this));
			this.txt_income .setTypeface(j.getFont(this));
			this.txt_assets.setTypeface(j.getFont(this));
		} catch (Exception e1) {
		}
		DecimalFormat decimalFormat = new DecimalFormat("0.00");
		try {
			txt_total_assets.setText(k.format_thousands_decimal2(e.getAssets()));
		} catch (Exception e1) {
		}
		
		try {
			// Interest is first rounded to two decimals, e.g. "1234.5" becomes "1234.50", before
			// thousands formatting.
			txt_income.setText(k.format_thousands_decimal2(decimalFormat.format(Float.parseFloat(e.getInterest()))));
		} catch (Exception e1) {
		}

		try {
			// Investment is truncated to an int before thousands formatting, e.g. "12345.67" gives
			// "12345"; values beyond int range are clamped by the cast.
			txt_assets.setText(k.format_thousands(""+(int)Float.parseFloat(e.getInvestment())));
		} catch (Exception e1) {
		}
	}
	
	final void DealComplete(int count) {
		// Only counts of 0 or more change the image; a negative count leaves it as it is.
		if (count == 0)
			setDataNullImgVisible(true);
		else if (count > 0)
			setDataNullImgVisible(false);
	}
	
	@Override
	protected void onDestroy() {
		// Resetting the shared counters keeps a later instance from starting with this one's
		// paging.
		page=0;
		maxpage = 0;
		super.onDestroy();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Every resume reloads from the first page, which replaces the list.
		requestData(0);
	}
	
	
}
