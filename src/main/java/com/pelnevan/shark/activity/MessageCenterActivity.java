/*
 * Shows the message center as a pull-to-refresh list with paging in both directions. onCreate
 * builds the adapter with the empty-state view and the shared thread pool, then attaches a
 * listener that maps pull-down to page 0 and pull-up to the next page. Each requestData call runs
 * an aj request, and its reply updates mpage and mmaxpage and replaces or appends rows. The
 * counters are instance fields, so they start at 0 for each new screen.
 */
package com.pelnevan.shark.activity;

import android.os.Bundle;
import android.os.Handler;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.pelnevan.controller.view_controller.adapter.ad;
import com.pelnevan.model.entity.Message_s;
import com.pelnevan.model.runnable.b.aj;
import com.pelnevan.model.runnable.base.e;
import com.pelnevan.shark.R;
import com.pelnevan.view.dialog.WToast;

import java.util.concurrent.ThreadPoolExecutor;

public class MessageCenterActivity extends BaseActivity
{
	PullToRefreshListView pull2;
	ad messageAdapter;
	int mpage = 0;
	int mmaxpage = 0;

	/**
	 * The parameter shadows the mpage field, so the callback's mpage == 0 test reads the requested
	 * page, not the page number returned in the reply.
	 */
	final void requestData(final int mpage)
	{
		new aj().getTemplete(this, new e<Message_s>()
		{

			@Override
			public void error()
			{
				pull2.onRefreshComplete();
				try {
					messageAdapter.CheckNullData();
				} catch (Exception e) {
				}
			}

			@Override
			public void getData(Message_s bean1)
			{
				try
				{
					// If either pager value cannot be read, the previous page or page count is
					// kept.
					MessageCenterActivity.this.mpage = bean1.getPager()
							.getPageNumber();
				} catch (Exception e)
				{
				}
				try
				{
					MessageCenterActivity.this.mmaxpage = bean1.getPager()
							.getPageCount();
				} catch (Exception e)
				{
				}
				try
				{
					// A request for page 0 replaces the rows and any other page appends, even when
					// the reply reports a different page number.
					if (mpage == 0)
					{
						messageAdapter.setData(bean1.getPager().getList());
					} else
					{
						messageAdapter.addData(bean1.getPager().getList());
					}
				} catch (Exception e)
				{
				}
				pull2.onRefreshComplete();

			}
		}, mpage).execute();
	}
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.messagecenter_org);
		pull2 = (PullToRefreshListView) findViewById(R.id.messagecenter_org_pull);
		pull2.setMode(Mode.BOTH);
		messageAdapter = new ad(this,findViewById(R.id.common_null),getPool());
		pull2.setAdapter(messageAdapter);
		pull2.setOnRefreshListener(new OnRefreshListener2()
		{
			// Built once, when the listener object is created; listView holds the pull2 set just
			// above, and the initializer block copies the adapter.
			ad adapter = null;
			ThreadPoolExecutor threadPool = getPool();
			PullToRefreshListView listView = pull2;
			{
				adapter = messageAdapter;
			}
			@Override
			public void onPullDownToRefresh(PullToRefreshBase refreshView)
			{
				requestData(0);
			}
			public void onPullUpToRefresh(PullToRefreshBase refreshView)
			{
				// With mmaxpage 5 and mpage 5, 6 > 5 shows "no more"; before any reply, mmaxpage
				// is 0 and page 1 is requested.
				if (mmaxpage != 0 && mpage + 1 > mmaxpage)
				{
					new Handler().post(new Runnable()
					{
						@Override
						public void run()
						{
							new WToast().makeText(MessageCenterActivity.this,
									"没有更多了", 1000).show();
							listView.onRefreshComplete();
						}
					});
				} else
				{
					requestData(mpage + 1);
				}
			}
		});
		// onCreate makes no requestData call of its own; the list enters its refreshing state
		// last, after the adapter and listener are attached.
		pull2.setRefreshing();
	}
}
