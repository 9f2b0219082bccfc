/*
 * Shows the user's total assets, income and investment above a paged list loaded through
 * TotalAssetsTemplete. onResume and pull-down request page 0, and pull-up requests the next page
 * until the server's page count is reached. Each response goes through OnGetData, which updates
 * the static page and maxpage counters and replaces or appends list rows. After that, the
 * empty-state image and refresh indicator are updated.
 */
package author.pelnevan.shark.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import author.pelnevan.controller.adapter.TotalAssetsAdapter;
import author.pelnevan.controller.util.FontHelper;
import author.pelnevan.controller.util.NumberFormatUtil;
import author.pelnevan.model.entity.TotalAssets;
import author.pelnevan.model.runnable.callback.DataCallback;
import author.pelnevan.model.runnable.templete.TotalAssetsTemplete;
import author.pelnevan.shark.R;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.text.DecimalFormat;

/**
 * 总资产
 */
public class TotalAssetsActivity extends BaseActivity {

	PullToRefreshListView pull;

	TotalAssetsAdapter total;

	TextView txt_total_assets;

	TextView txt_income;

	TextView txt_assets;

	/**
	 * Static, so the values outlive a single screen until onDestroy resets both to 0; only
	 * OnGetData sets them, from the response.
	 */
	public static int page = 0;

	public static int maxpage = 0;
	
	/**
	 * A count of 0 shows the empty-data image; any positive count hides it.
	 */
	final void DealComplete(int count) {
		if (count == 0) {
			setDataNullImgVisible(true);
		} else if (count > 0) {
			setDataNullImgVisible(false);
		}
	}

	/**
	 * Pager numbers that fail to parse leave the previous page and maxpage in place.
	 */
	final void OnGetData(TotalAssets data) {

		try {
			maxpage = Integer.parseInt(data.getPager().getPageCount());
		} catch (Exception e) {

		}
		try {
			page = Integer.parseInt(data.getPager().getPageNumber());
		} catch (Exception e) {

		}

		// A response page of 1 or less replaces the list; later pages are appended.
		if (page <= 1) {
			try {
				total.setData(data.getPager().getList(), 2);
			} catch (Exception e) {
				e.printStackTrace(); 
			}
		} else {
			try {
				total.addData(data.getPager().getList(), 2);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		try {
			txt_total_assets.setTypeface(FontHelper.getFont(this));
			txt_income.setTypeface(FontHelper.getFont(this));
			txt_assets.setTypeface(FontHelper.getFont(this));
		} catch (Exception e) {

		}

		DecimalFormat df = new DecimalFormat("0.00");// 格式化小数
		try {
			txt_total_assets.setText(NumberFormatUtil
					.format_thousands_decimal2(data.getAssets()));
		} catch (Exception e) {

		}
		// Interest is parsed, rounded to two decimals, then grouped, e.g. "1234.5" becomes
		// "1234.50" before format_thousands_decimal2. Each field has its own try, so one bad value
		// leaves the others shown.
		try {
			txt_income.setText(NumberFormatUtil
					.format_thousands_decimal2(df.format(Float.parseFloat(data
							.getInterest()))));
		} catch (Exception e) {

		}
		// Investment is cut to a whole number before grouping, e.g. "1500.9" becomes 1500.
		try {
			txt_assets.setText(NumberFormatUtil.format_thousands(""
					+ (int) Float.parseFloat(data.getInvestment())));
		} catch (Exception e) {

		}
	}

	private void initView() {
		pull = (PullToRefreshListView) findViewById(R.id.pull_total);// 绑定listView
		
		setDataNullImgVisible(false);
		total = new TotalAssetsAdapter(this);
		pull.setAdapter(total);
		pull.setMode(PullToRefreshBase.Mode.BOTH);
		pull.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2() {

			@Override
			public void onPullDownToRefresh(PullToRefreshBase refreshView) {
				requestData(0);
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase refreshView) {
				// maxpage 0 means no page count is known yet, so the next page is requested
				// anyway; with page 3 of 3 the "no more" toast shows instead.
				if (maxpage == 0 || (page + 1) <= maxpage) {
					requestData(page + 1);
				} else {
					// Posted so the toast and refresh completion run after this listener callback
					// returns.
					new Handler().post(new Runnable() {

						@Override
						public void run() {
							Toast.makeText(TotalAssetsActivity.this, "没有更多了",
									Toast.LENGTH_SHORT).show();
							pull.onRefreshComplete();
						}
					});
				}
			}
		});

		txt_total_assets = (TextView) findViewById(R.id.txt_total_assets);
		txt_income = (TextView) findViewById(R.id.txt_income);
		txt_assets = (TextView) findViewById(R.id.txt_assets);
	}

	/**
	 * 请求数据
	 */
	final void requestData(int page) {
		// The page parameter hides the static field of the same name and is only sent with the
		// request.
		new TotalAssetsTemplete().getTemplete(TotalAssetsActivity.this, page, new DataCallback<TotalAssets>() {

			@Override
			public void error() {
				if (total != null) {
					DealComplete(total.getCount());
				}
				pull.onRefreshComplete();
			}

			@Override
			public void getData(TotalAssets obj) {
				// Exceptions from OnGetData are swallowed so the empty check and onRefreshComplete
				// still run.
				try {
					OnGetData(obj);
				} catch (Exception e) {

				}
				if (total != null) {
					DealComplete(total.getCount());
				}
				pull.onRefreshComplete();
			}
		}).execute();
	}

	@Override
	public void OnClick(View v) {
		switch (v.getId()) {
		case R.id.iv_chart_back:
			finish();
			break;

		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_total_assets);
		initView();
	}

	@Override
	protected void onDestroy() {
		page = 0;
		maxpage = 0;
		super.onDestroy();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Every resume reloads page 0, so rows already paged in are not appended twice.
		requestData(0);
	}
}
