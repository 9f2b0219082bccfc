/*
 * Shows the user's points history in a pull-to-refresh list with two-way paging, and writes the
 * credits total into a TextView. onCreate binds the views, then initdata attaches the adapter and
 * refresh listener once and requests the current page. Each OnRequestData call starts an ai
 * request whose callback passes the reply to onSetData. onSetData updates the static page and
 * maxpage counters, then replaces or appends the list rows. Because page and maxpage are static,
 * every instance shares them until onDestroy resets them.
 */
package com.pelnevan.shark.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.pelnevan.controller.f.ae;
import com.pelnevan.controller.view_controller.adapter.y;
import com.pelnevan.model.entity.integral.IntegralListObj;
import com.pelnevan.model.runnable.b.ai;
import com.pelnevan.model.runnable.base.e;
import com.pelnevan.shark.R;
import com.pelnevan.view.dialog.HttpDialog;
import com.pelnevan.view.dialog.WToast;

public class IntegralActivity extends BaseActivity
{

	y total;
	PullToRefreshListView pull;
	TextView integral;

	/**
	 * Shows the empty-state image when the adapter holds no rows and hides it otherwise; any
	 * exception, such as total still being null, is swallowed.
	 */
	final void checkDataNull()
	{
		try
		{
			if (total.getCount() == 0)
			{
				setDataNullImgVisible(true);
			} else
			{
				setDataNullImgVisible(false);
			}
		} catch (Exception e)
		{
		}
	}

	private void initdata()
	{
		setDataNullImgVisible(false);
		// The adapter, mode and listener are set up only on the first call; later calls only hide
		// the empty image and request again.
		if (total == null)
		{
			total = new y(this);
			pull.setAdapter(total);
			pull.setMode(Mode.BOTH);
			pull.setOnRefreshListener(new OnRefreshListener2()
			{

				@Override
				public void onPullDownToRefresh(PullToRefreshBase refreshView)
				{
					setDataNullImgVisible(false);
					OnRequestData(0);
				}

				@Override
				public void onPullUpToRefresh(PullToRefreshBase refreshView)
				{
					// A maxpage of 0 means no reply has set it yet, so paging is allowed. With
					// maxpage 3 and page 3, 3 + 1 > 3 shows "no more"; with page 2 it requests
					// page 3.
					if (maxpage != 0 && page + 1 > maxpage)
					{
						// The toast and onRefreshComplete are posted to run on a later turn of the
						// message loop instead of inside the listener callback.
						new Handler().post(new Runnable()
						{

							@Override
							public void run()
							{
								new WToast().makeText(IntegralActivity.this,
										"没有更多了", 1000).show();
								pull.onRefreshComplete();
							}
						});
					} else
					{
						setDataNullImgVisible(false);
						OnRequestData(page + 1);
					}
				}
			});
		}
		
		setDataNullImgVisible(false);
		// On a fresh start page is 0, because onDestroy resets it.
		OnRequestData(page);
	}

	private void initview()
	{
		integral = (TextView) findViewById(R.id.integral_relatin_integral);
		pull = (PullToRefreshListView) findViewById(R.id.common_pullto_noutil);
	}

	@Override
	public void OnClick(View v)
	{
		switch (v.getId())
		{
		case R.id.integral_relatin_integral_textview_ques:
		{
			new HttpDialog(this, new ae().get(this, "Url_Integral_rules"))
					.show();
			break;
		}
		}
		super.OnClick(v);
	}

	/**
	 * The argument shadows the static page; the reply, not this call, updates the static counters.
	 * Both callbacks end with onRefreshComplete, so the indicator that setRefreshing starts always
	 * stops.
	 */
	public void OnRequestData(int page)
	{
		pull.setRefreshing();
		new ai().getTemplete(this, total, page,
				new e<IntegralListObj>()
		{
			
			@Override
			public void error()
			{
				checkDataNull();
				pull.onRefreshComplete();
			}

					@Override
					public void getData(IntegralListObj obj)
					{
						try
						{
							// A failure in onSetData is swallowed so the empty-state check and
							// refresh completion still run.
							onSetData(obj);
						} catch (Exception e)
						{

						}
						checkDataNull();
						pull.onRefreshComplete();
					}
				}).execute();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_score_main);
		initview();
		initdata();
	}
	@Override
	protected void onDestroy()
	{
		page = 0;
		maxpage = 0;
		super.onDestroy();
	}
	/**
	 * 下拉刷新当前请求到的页数
	 */
	public static int page = 0;
	/**
	 * 下拉刷新最大的页数
	 */
	public static int maxpage = 0;

	public void onSetData(IntegralListObj rjobj)
	{
		// Only status "0" is handled as success; a null status throws out of this method.
		if (rjobj.getStatus().equals("0"))
		{
			try
			{
				// If parsing fails, maxpage and page keep their previous values.
				maxpage = Integer.parseInt(rjobj.getPager().getPageCount());
			} catch (Exception e)
			{
			}
			try
			{
				page = Integer.parseInt(rjobj.getPager().getPageNumber());
			} catch (Exception e)
			{
			}
			// Pages 0 and 1 replace the rows, and any higher page appends, so a pull-down that
			// returns page 1 starts the list over.
			if (page <= 1)
			{
				try
				{
					total.setData(rjobj.getPager().getList());
				} catch (Exception e)
				{
				}

			} else
			{
				try
				{
					total.addData(rjobj.getPager().getList());
				} catch (Exception e)
				{
				}
			}
			try
			{
				integral.setText(com.pelnevan.controller.f.k
						.format_thousands(rjobj.getCredit().getCredits()));
			} catch (Exception e)
			{
			}
		} else
		{
			// Any other status shows the error message; the "" + turns a null message into the
			// text "null".
			Toast.makeText(this, "" + rjobj.getErrorMsg(), Toast.LENGTH_LONG)
					.show();
		}
	}
}
