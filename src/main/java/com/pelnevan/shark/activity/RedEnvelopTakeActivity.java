/*
 * Lists the products on which the red envelopes chosen on RedEnvelopeActivity can be used. It
 * takes the live selection list and totals from that activity through the application object and
 * shows a summary line. It then requests the product list in the background and loads it into a
 * red-style ProductAdapter, switching an empty-state view.
 */
package com.pelnevan.shark.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.pelnevan.controller.e.ErrorDialog;
import com.pelnevan.controller.f.MoneyFormatter;
import com.pelnevan.controller.view_controller.adapter.ProductAdapter;
import com.pelnevan.controller.view_controller.adapter.ProductAdapterBase;
import com.pelnevan.model.a.AddressProvider;
import com.pelnevan.model.entity.redenvelop.RedNvelopTake;
import com.pelnevan.model.entity.redenvelop.nvelop;
import com.pelnevan.model.runnable.base.BaseCallback;
import com.pelnevan.model.runnable.b.RedEnvelopTakeRunnable;
import com.pelnevan.shark.R;

import java.util.ArrayList;
import java.util.List;

public class RedEnvelopTakeActivity extends BaseActivity {

	ListView listView;
	
	ProductAdapter productAdapter = null;
	TextView auto_amount;  //已选择红包   ，我是下面的文字
	
	private List<nvelop> mnvelop=new ArrayList<nvelop>();
	
	public List<nvelop> getMnvelop() {
		return mnvelop;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.red_envelop_take_lay);
		getIntentData();
		// initView must run before initIntentViewData; otherwise auto_amount is null and the
		// summary silently stays blank.
		initView();
		initIntentViewData();
		requestData();
	}
	
	private void getIntentData()
	{
		try
		{
			// Takes the same list object held by RedEnvelopeActivity; if the lookup fails, the
			// empty list stays and the trace is printed.
			mnvelop=this.getSharkApplocation().getActivity(RedEnvelopeActivity.class).getNvelops();
		}catch(Exception e){e.printStackTrace();}
	}
	
	private void initIntentViewData()
	{
		try
		{
			// For example, two envelopes with cash "100" and "200" end in "需要投资≥300元"; the amount
			// total passes through MoneyFormatter first.
			auto_amount.setText("已选择"+mnvelop.size()+"个红包,共"+MoneyFormatter.format_thousands_decimal2(""+this.getSharkApplocation().getActivity(RedEnvelopeActivity.class).getAmount())+"元,需要投资≥"+this.getSharkApplocation().getActivity(RedEnvelopeActivity.class).getCash()+"元");
		}catch(Exception e){}
	}
	
	//初始化条目
	private void initView()
	{
		auto_amount=(TextView)findViewById(R.id.auto_amount);
		listView=(ListView)findViewById(R.id.listView);
		// The adapter gets the container view and the Type_red style.
		productAdapter = new ProductAdapter(this, findViewById(R.id.container), ProductAdapterBase.ProductStyle.Type_red);
		listView.setAdapter(productAdapter);
	}
	
	final void invateData(RedNvelopTake reRedNvelopTake)
	{
		try
		{
			productAdapter.setData(reRedNvelopTake.getProducts());
			productAdapter.setRednvelopTake(true);
			productAdapter.notifyDataSetChanged();
			// An empty list shows the nodata view; a null product list throws inside the try and
			// leaves the views as they were.
			if(reRedNvelopTake.getProducts().size()==0)
			{
				findViewById(R.id.nodata).setVisibility(View.VISIBLE);
			}else
			{
				findViewById(R.id.nodata).setVisibility(View.GONE);
			}
		}catch (Exception e) {
		}
	}
	
	private void requestData()
	{
		new RedEnvelopTakeRunnable().getRunnable(this, new BaseCallback<RedNvelopTake>()
		{
			@Override
			public void error() {
				// A failed request only shows an ErrorDialog, and the list stays empty.
				new ErrorDialog(RedEnvelopTakeActivity.this);
			}
			
			@Override
			public void getData(RedNvelopTake redTake) {
				invateData(redTake);
			}
		}).execute();
	}
	
	@Override
	public void OnClick(View v) {
		switch (v.getId()) {
		case R.id.red_explain:  //webview加载红包说明
			try {
				String url=AddressProvider.getAdress().getRedEnvelopesThat(this);
				Intent intent=new Intent(this,WebActivity.class);
				intent.putExtra("url", url);
				intent.putExtra("title", "红包说明");
				startActivity(intent);
			} catch (Exception e) {
			}
			break;
		}
		// Called after the switch, so base handling runs for every id, including red_explain.
		super.OnClick(v);
	}
	
	public static String _nvelop="nvelop";
}
