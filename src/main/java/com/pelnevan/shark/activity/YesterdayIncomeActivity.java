/*
 * Shows a pull-to-refresh list for a period chosen by days, plus a total text in text_income.
 * onCreate binds the views in initview, then calls getdata. On its first call getdata attaches the
 * adapter total and enables pulling in both directions. Each load runs a j task on getPool() with
 * total, a page number, days and text_income, and its complete hook hands the size to
 * DealComplete. page and maxpage are static, so every instance shares them until onDestroy resets
 * them.
 */
package com.pelnevan.shark.activity;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.handmark.pulltorefresh.library.n;
import com.pelnevan.controller.g.a.ax;
import com.pelnevan.model.runnable.b.j;
import com.pelnevan.shark.R;
import com.pelnevan.view.BasePopupWindows;
import com.pelnevan.view.dialog.WToast;

public class YesterdayIncomeActivity extends BaseActivity {
	RelativeLayout select;
	PullToRefreshListView pull;
	TextView select_text;
	/**
	 * Selected period: -1 for the yesterday button, 7 or 30 for the others; passed to every load
	 * task and used to highlight the current choice in the popup.
	 */
	int days = -1;
	ax total;
	public static int page = 0;//分页加载页数
	/**
	 * Upper page bound checked before loading more; while it is 0 no bound is known, so a pull-up
	 * always requests the next page.
	 */
	public static int maxpage = 0;
	TextView text_income;
	@Override
	public void OnClick(View v) {
		switch (v.getId()) {
		case R.id.maincenter_back:
			finish();
			break;
		default:
			break;
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_yesterday_income);
		initview();
		getdata();
	}
	private void initview() {
		select = (RelativeLayout) findViewById(R.id.day_select);
		pull = (PullToRefreshListView) findViewById(R.id.day_page);
		select_text = (TextView) findViewById(R.id.day_select_text);
		text_income = (TextView) findViewById(R.id.activity_tenderrecord_totalincome);
		text_income.setTypeface(com.pelnevan.controller.f.j.getFont(this));
	}
	
	/**
	 * Toggles the empty-data image from a load's result size: 0 shows it, a positive size hides
	 * it, and a negative size leaves it as it was.
	 */
	final void DealComplete(int size){
		if(size == 0){
			setDataNullImgVisible(true);
		}
		if(size > 0){
			setDataNullImgVisible(false);
		}
	}
	
	private void getdata() {
		setDataNullImgVisible(false);
		//首次加载
		if (total == null) {
			total = new ax(this);
			pull.setAdapter(total);
			pull.setMode(Mode.BOTH);
			pull.setOnRefreshListener(new n() {
				@Override
				public void onPullDownToRefresh(final PullToRefreshBase refreshView) {
					getPool().execute(new j(YesterdayIncomeActivity.this, total,0,days,text_income){
						protected void complete(int size){
							DealComplete(size);
							refreshView.onRefreshComplete();
							super.complete(size);
						}
					});
				}
				@Override
				public void onPullUpToRefresh(PullToRefreshBase refreshView) {
					// Example: maxpage 3 and page 3 gives 4 > 3, so only the no-more toast shows;
					// with maxpage 0 the page page+1 is always requested.
					if(maxpage!=0 && page+1>maxpage){
						// Posted rather than run inline, so the toast and onRefreshComplete happen
						// after this refresh callback returns.
						new Handler().post(new Runnable() {
							@Override
							public void run() {
								new WToast().makeText(YesterdayIncomeActivity.this, "没有更多了", 1000).show();
								pull.onRefreshComplete();
							}
						});
						
					}else {
						getPool().execute(new j(YesterdayIncomeActivity.this, total,page+1,days,text_income){
							protected void complete(int size){
								DealComplete(size);
								pull.onRefreshComplete();
								super.complete(size);
							}
						});
					}
				}
			});
		}
		// Puts the list into its refreshing state; getdata starts no task itself, so the first
		// load comes from the pull-down listener this triggers.
		pull.setRefreshing();

		select.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View v) {
				BasePopupWindows select = new BasePopupWindows(YesterdayIncomeActivity.this, R.layout.day_select_layout) {
					public View.OnClickListener getClic() {
						return new View.OnClickListener() {
							@Override
							public void onClick(View view) {
								switch (view.getId()) {
								case R.id.day_select_yesterday:
									days = -1;
									break;
								case R.id.day_select_sevenday:
									days = 7;
									break;
								case R.id.day_select_oneMonth:
									days = 30;
									break;
								default:
									break;
								}
								// The cast holds because only the three buttons get this listener;
								// an unmatched id keeps the old days value but still reloads.
								select_text.setText(((Button) view).getText().toString());
								page = 0;
								// This reload calls no onRefreshComplete, since no pull gesture is
								// active when a period is picked.
								getPool().execute(new j(YesterdayIncomeActivity.this, total,page,days,text_income){
									protected void complete(int size){
										DealComplete(size);
										super.complete(size);
									}
								});
								dismiss();
							}
						};
					}

					@Override
					protected void onCreate(View v) {
						Button yesterday = (Button) v.findViewById(R.id.day_select_yesterday);
						Button sevenday = (Button) v.findViewById(R.id.day_select_sevenday);
						Button oneMonth = (Button) v.findViewById(R.id.day_select_oneMonth);
						yesterday.setOnClickListener(getClic());
						sevenday.setOnClickListener(getClic());
						oneMonth.setOnClickListener(getClic());

						switch (days) {
						case -1: {
							yesterday.setTextColor(0xFFFF6F42);
							break;
						}
						case 7: {
							sevenday.setTextColor(0xFFFF6F42);
							break;
						}
						case 30: {
							oneMonth.setTextColor(0xFFFF6F42);
							break;
						}
						default:
							break;
						}
						super.onCreate(v);
					}

				};
				select.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
				select.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
				select.setOnDismissListener(new PopupWindow.OnDismissListener() {
					@Override
					public void onDismiss() {
						// v is the clicked day_select layout, so the arrow is looked up inside it
						// and turns back to 0 degrees when the popup closes.
						ObjectAnimator a = ObjectAnimator.ofFloat((ImageView)v.findViewById(R.id.day_select_arrow), "rotation",0);
						a.setDuration(300);
						a.start();
					}});
				select.showAsDropDown(v);
				ObjectAnimator a = ObjectAnimator.ofFloat((ImageView)v.findViewById(R.id.day_select_arrow), "rotation",0,180);
				a.setDuration(300);
				a.start();
			}
		});

	};
	@Override
	protected void onDestroy() {
		// The static paging state would otherwise carry over into the next instance of this
		// screen.
		page = 0;
		maxpage = 0;
		super.onDestroy();
	}
}
