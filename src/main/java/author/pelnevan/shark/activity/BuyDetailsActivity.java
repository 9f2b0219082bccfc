/*
 * Shows the purchase details for one serial in a pull-to-refresh list. onCreate finds the list
 * view before reading the serial, attaching the adapter and setting the refresh listener, and then
 * requests the first page. Each pull-down repeats the request through OnPullDownToRequestData. Its
 * callback replaces the adapter's list and ends the refresh indicator on both success and error.
 * Pulling up does nothing.
 */
package author.pelnevan.shark.activity;

import android.os.Bundle;
import android.widget.ListView;

import author.pelnevan.controller.adapter.BuyDetailAdapter;
import author.pelnevan.model.entity.product.detels.BuyDetailObj;
import author.pelnevan.model.runnable.callback.DataCallback;
import author.pelnevan.model.runnable.templete.BuyDetailTemplate;
import author.pelnevan.shark.R;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

/**
 * 购买部分详情
 * 
 */
public class BuyDetailsActivity extends BaseActivity {
	/**
	 * Intent extra key that carries the serial.
	 */
	public static final String _SERIAL = "SERIAL";
	BuyDetailAdapter adapter;
	PullToRefreshListView listView;
	String serial = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_buy_detail);
		initView();
		initIntent();
		initAdapter();
		initEvent();
		// The first load runs without waiting for the user to pull.
		OnPullDownToRequestData();
	}

	final void OnPullDownToRequestData() {
		new BuyDetailTemplate(this, "" + serial,
				new DataCallback<BuyDetailObj>() {

					@Override
					public void getData(BuyDetailObj obj) {
						try {
							adapter.setList(obj.getResult());
							adapter.notifyDataSetChanged();
						} catch (Exception e) {
							e.printStackTrace();
						}
						// This call sits outside the try, so the refresh indicator stops even when
						// the result cannot be shown.
						listView.onRefreshComplete();
					}

					@Override
					public void error() {
						listView.onRefreshComplete();
					}
				}).getTemplete().execute();
	}

	private void initIntent() {
		try {
			// The concatenation turns a missing extra into the text "null" rather than a null
			// reference, so serial is never null.
			serial = "" + getIntent().getStringExtra(_SERIAL);
		} catch (Exception e) {
		}
	}

	private void initView() {
		listView = (PullToRefreshListView) findViewById(R.id.activity_buy_detail_listview);
	}

	private void initAdapter() {
		adapter = new BuyDetailAdapter(this);
		listView.setAdapter(adapter);
	}

	private void initEvent() {
		listView.setOnRefreshListener(new OnRefreshListener2<ListView>() {

			@Override
			public void onPullDownToRefresh(
					PullToRefreshBase<ListView> refreshView) {
				OnPullDownToRequestData();
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

			}
		});
	}

}
