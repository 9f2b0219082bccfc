/*
 * Shows a pull-to-refresh list of income records, loaded page by page through NowIncomeTemplete.
 * getdata creates the adapter and refresh listener once, then asks for page 0. Pulling down
 * reloads page 0 and replaces the rows; pulling up asks for page + 1 and appends. page and maxpage
 * are static and are set from each response's pager; the pull-up handler reads them to stop at the
 * last page. After each response, an empty-state image appears if the adapter has no rows.
 */
package author.pelnevan.shark.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import author.pelnevan.controller.adapter.IncomeRecordAdapter;
import author.pelnevan.model.entity.TotalAssets;
import author.pelnevan.model.runnable.callback.DataCallback;
import author.pelnevan.model.runnable.templete.NowIncomeTemplete;
import author.pelnevan.shark.R;
import author.pelnevan.shark.SharkApplocation;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class YesterYayIncomeActivity extends BaseActivity {

	/**
	 * Static, so their values last across instances; a new screen sees the previous values until
	 * its first response arrives.
	 */
	public static int page = 0;
	public static int maxpage = 0;
	IncomeRecordAdapter total;

	final void DealComplete() {
		// No adapter or zero rows shows the empty-state image; any rows hide it.
		int count = total != null ? total.getCount() : 0;
		if (count == 0) {
			setDataNullImgVisible(true);
		} else if (count > 0) {
			setDataNullImgVisible(false);
		}
	}

	private void getdata() {
		setDataNullImgVisible(false);
		if (total == null) {
			total = new IncomeRecordAdapter(this);
			pull.setAdapter(total);
			pull.setMode(Mode.BOTH);
			ref = new ref(this);
			pull.setOnRefreshListener(ref);
		}
		onResquest(0);
	}

	PullToRefreshListView pull;

	private void initview() {
		pull = (PullToRefreshListView) findViewById(R.id.pull);

	}

	YesterYayIncomeActivity.ref ref = null;

	/**
	 * Static nested class that keeps an explicit reference to the activity and forwards both pull
	 * directions to onResquest.
	 */
	final static class ref implements OnRefreshListener2 {

		final YesterYayIncomeActivity activity;

		ref(final YesterYayIncomeActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onPullDownToRefresh(PullToRefreshBase refreshView) {
			activity.onResquest(0);
		}

		@Override
		public void onPullUpToRefresh(PullToRefreshBase refreshView) {

			// maxpage 0 means the page count is still unknown, so the request goes ahead. With
			// page 3 and maxpage 3 a toast is shown and the refresh ends; with page 2, page 3 is
			// requested.
			if (maxpage != 0 && page + 1 > maxpage) {
				SharkApplocation.getHandler().post(new Runnable() {

					@Override
					public void run() {
						Toast.makeText(activity, "没有更多了", Toast.LENGTH_SHORT).show();
						activity.pull.onRefreshComplete();
					}
				});
			} else {
				activity.onResquest(page + 1);
			}

		}

	}

	@Override
	public void OnClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		default:
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_income_record);
		initview();
		getdata();

	}

	/**
	 * pagesize is the page index: 0 or less replaces the adapter's rows, above 0 appends them.
	 */
	public void onResquest(final int pagesize) {

		NowIncomeTemplete templete = new NowIncomeTemplete();

		templete.getTemplete(this, pagesize, new DataCallback<TotalAssets>() {

			@Override
			public void error() {
				pull.onRefreshComplete();
			}

			@Override
			public void getData(TotalAssets data) {

				try {
					// Numbers that cannot be parsed leave the previous page and maxpage unchanged.
					maxpage = Integer.parseInt(data.getPager().getPageCount());
				} catch (Exception e1) {

				}
				try {
					page = Integer.parseInt(data.getPager().getPageNumber());
				} catch (Exception e1) {
				}

				if (pagesize <= 0) {
					try {
						total.setData(data.getPager().getList());
					} catch (Exception e1) {
					}
				} else {
					try {
						total.addData(data.getPager().getList());
					} catch (Exception e1) {
					}
				}
				DealComplete();
				// The refresh indicator is ended on success here and on failure in error, so the
				// list never stays stuck refreshing.
				pull.onRefreshComplete();
			}
		}).execute();

	}

}
