/*
 * Shows the user's credit total and a paged list of credit records, with pull-to-refresh at both
 * ends. OnRequestData asks IntegralListTemplete for a page. onSetData then updates the shared page
 * counters, replaces or appends the adapter's rows, and shows the credit total with thousands
 * separators. Every callback ends by toggling the empty-data image and stopping the refresh
 * indicator.
 */
package author.pelnevan.shark.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import author.pelnevan.controller.adapter.CreditRecordAdapter;
import author.pelnevan.controller.util.NumberFormatUtil;
import author.pelnevan.controller.util.UmengConfigHelper;
import author.pelnevan.model.entity.integral.IntegralListObj;
import author.pelnevan.model.runnable.callback.DataCallback;
import author.pelnevan.model.runnable.templete.IntegralListTemplete;
import author.pelnevan.shark.R;
import author.pelnevan.view.dialog.HttpDialog;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class IntegralActivity extends BaseActivity
{
	TextView integral;
	PullToRefreshListView pull;
	CreditRecordAdapter total;
	/**
	 * Static, so the page counters are shared by all instances and persist until onDestroy resets
	 * them to 0.
	 */
	public static int page = 0,maxpage = 0;

	@Override
	public void OnClick(View view)
	{
		switch(view.getId())
		{
			case R.id.check:
			{
				new HttpDialog(this,new UmengConfigHelper().get(this, "Url_Integral_rules")).show();
				break;
			}
		}
		super.OnClick(view);
	}

	final void checkDataNull()
	{
		try
		{
			// A null adapter throws here, and the exception is swallowed, leaving the image as it
			// was.
			if (total.getCount() == 0)
			{
				setDataNullImgVisible(true);
			} else
			{
				setDataNullImgVisible(false);
			}
		}catch(Exception e){}
	}

	private void initdata()
	{
		setDataNullImgVisible(false);

		if (total == null)
		{
			total = new CreditRecordAdapter(this);
			pull.setAdapter(total);

			pull.setMode(PullToRefreshBase.Mode.BOTH);
			pull.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>(){

				@Override
				public void onPullDownToRefresh(PullToRefreshBase<ListView> arg0) 
				{
					setDataNullImgVisible(false);
					// Pulling down always reloads from page 0.
					OnRequestData(0);

				}

				@Override
				public void onPullUpToRefresh(PullToRefreshBase<ListView> arg0) 
				{
					// maxpage 0 means the page count is not yet known, so a request is always
					// made. With page 3 and maxpage 3, 3+1 > 3, so no request is made and "no
					// more" is shown.
					if (maxpage != 0 && (page + 1) > maxpage)
					{
						Handler handler = new Handler();
						handler.post(new Runnable()
						{
							@Override
							public void run()
							{
								Toast.makeText(IntegralActivity.this, "没有更多了", Toast.LENGTH_SHORT).show();
								pull.onRefreshComplete();
							}
						});
					}else
					{
						setDataNullImgVisible(false);
						OnRequestData(page+1);
					}
				}});
		}
		setDataNullImgVisible(false);
		// The first load uses the current static page, which is 0 after a fresh start or a
		// previous onDestroy.
		OnRequestData(page);
	}


	private void initview()
	{
		integral = (TextView)findViewById(R.id.integral);
		pull = (PullToRefreshListView)findViewById(R.id.pull);
	}

	public void OnRequestData(int pageNumber)
	{
		pull.setRefreshing();
		IntegralListTemplete t = new IntegralListTemplete();
		t.getTemplete(this, total,pageNumber, new DataCallback<IntegralListObj>()
				{
			@Override
			public void getData(IntegralListObj t) 
			{
				try
				{
					// Success and error paths both end by checking for empty data and completing
					// the refresh, so the spinner stops even when onSetData throws.
					onSetData(t);
				}catch(Exception e){}
				checkDataNull();
				pull.onRefreshComplete();
			}

			@Override
			public void error()
			{
				checkDataNull();
				pull.onRefreshComplete();
			}
				}).execute();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_integral);

		initview();
		initdata();
	}

	@Override
	protected void onDestroy() 
	{
		// Clears the shared counters so the next instance starts again from page 0.
		page = 0;
		maxpage = 0;
		super.onDestroy();
	}

	public void onSetData(IntegralListObj t)
	{
		if (t.getStatus().equals("0"))
		{
			try
			{
				// The pager's counts arrive as strings; if parsing fails, the previous value is
				// kept.
				maxpage = Integer.parseInt(t.getPager().getPageCount());
			}catch(Exception e){}
			try
			{
				page = Integer.parseInt(t.getPager().getPageNumber());
			}catch(Exception e){}
			// Page 0 or 1 replaces the list, and later pages are appended to it.
			if (page <= 1)
			{
				try
				{
					total.setData(t.getPager().getList());
				}catch(Exception e){}
			}else
			{
				try
				{
					total.addData(t.getPager().getList());
				}catch(Exception e){}
			}
			try
			{
				integral.setText(NumberFormatUtil.format_thousands(t.getCredit().getCredits()));
			}catch(Exception e){}
		}else
		{
			// Any status other than "0" only shows the server's error message, and the list is
			// left unchanged.
			Toast.makeText(this, "" + t.getErrorMsg(),Toast.LENGTH_LONG).show();
		}
	}

}
