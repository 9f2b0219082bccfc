/*
 * Shows the products that can be used with the red envelopes held by the running
 * RedEnvelopeActivity. In onCreate it copies that activity's envelope list, attaches a
 * ReversedProductAdapter, and writes a summary of envelope count, total amount and required
 * investment. It then requests products for one envelope id and fills the list when the callback
 * delivers a RedNvelopTake.
 */
package author.pelnevan.shark.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import author.pelnevan.controller.adapter.ProductAdapterBase;
import author.pelnevan.controller.adapter.ReversedProductAdapter;
import author.pelnevan.controller.dialog.MessageDialog;
import author.pelnevan.controller.util.NumberFormatUtil;
import author.pelnevan.model.config.AddressHolder;
import author.pelnevan.model.entity.redenvelop.RedEnvelope;
import author.pelnevan.model.entity.redenvelop.RedNvelopTake;
import author.pelnevan.model.runnable.callback.DataCallback;
import author.pelnevan.model.runnable.templete.RedEnvelopTakeTemplete;
import author.pelnevan.shark.R;

import java.util.ArrayList;
import java.util.List;

public class RedEnvelopTakeActivity extends BaseActivity {

	public static  String _nvelop="nvelop";
	TextView auto_amount;
	ListView listView;
	private List<RedEnvelope> mnvelop=new ArrayList<RedEnvelope>(); 
	ReversedProductAdapter productAdapter=null;
	
	/**
	 * The envelopes come from the live RedEnvelopeActivity instance, not from the Intent. If that
	 * instance is null, the log is written, then the dereference throws and is caught, so mnvelop
	 * keeps its empty list.
	 */
	private void getIntentData() {
		try {
			RedEnvelopeActivity page = getSharkApplocation().getActivity(RedEnvelopeActivity.class);
			if(page==null){
				Log.e(TAG, "nu");
				
			}
			mnvelop=page.getNvelops();
		} catch (Exception e) {
			e.printStackTrace();
			Log.e(TAG, "mnvelop is null:"+e.toString());
		}
	}

	private void initIntentViewData() {
		try {
			// The amount is formatted with thousands separators and two decimals, and the cash is
			// an int sum. Any exception leaves the text unchanged.
			auto_amount.setText("已选择" + mnvelop.size()
					+ "个红包,共"
					+ NumberFormatUtil
							.format_thousands_decimal2(getSharkApplocation()
									.getActivity(RedEnvelopeActivity.class)
									.getAmount() + "")
					+ "元,需要投资≥"
					+ getSharkApplocation()
							.getActivity(RedEnvelopeActivity.class).getCash()
					+ "元");
		} catch (Exception e) {
		}

	}
	
	private void initView() {
		auto_amount=(TextView) findViewById(R.id.auto_amount);
		listView=(ListView) findViewById(R.id.list_product);
		productAdapter=new ReversedProductAdapter(RedEnvelopTakeActivity.this, findViewById(R.id.layout_msg), ProductAdapterBase.ProductStyle.Type_red);
		listView.setAdapter(productAdapter);
	}

	/**
	 * Runs from the data callback. It marks the adapter as red-envelope mode and shows text_null
	 * only when the product list is empty.
	 */
	final void invateData(RedNvelopTake take)
	{
		try {
			productAdapter.setData(take.getProducts());
			 productAdapter.setRednvelopTake(true);
			 productAdapter.notifyDataSetChanged();
			if (take.getProducts().size() == 0) {
				findViewById(R.id.text_null).setVisibility(View.VISIBLE);
			} else {
				findViewById(R.id.text_null).setVisibility(View.GONE);
			}
		} catch (Exception e) {
		}

	}

	private void requestData()
	{
		try {
			
			String id="";
			int count=0;
			// Takes the id of the first envelope whose category is not "普通"; count only counts the
			// ordinary ones passed before that. For example, [普通, X] breaks at i=1 with count 1
			// and uses X, while [普通, 普通] ends with count 2 and falls back below.
			for (int i = 0; i < mnvelop.size(); i++) {
				if(!"普通".equals(mnvelop.get(i).getProductCategoryName()))
				{
					id=mnvelop.get(i).getId();
					break;
					}else
					{
						count++;
					}
			}
			
			// all envelopes are of the ordinary category: fall back to the first one
			if(count==mnvelop.size())
			{
				// With an empty list, count 0 equals size 0, so get(0) throws, the catch takes it,
				// and no request is sent.
				id=mnvelop.get(0).getId();
			}
			
			RedEnvelopTakeTemplete templete = new RedEnvelopTakeTemplete(RedEnvelopTakeActivity.this,id,new DataCallback<RedNvelopTake>() {

				@Override
				public void onGetString(String message) {
					super.onGetString(message);
				}
				@Override
				public void error() {
					new MessageDialog(RedEnvelopTakeActivity.this);
				}

				@Override
				public void getData(RedNvelopTake data) {

					invateData(data);
				}
			});
			templete.getTemplete().execute();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	
	@Override
	public void OnClick(View v) {
		
		switch (v.getId()) {
		
			case R.id.auto_money_data:

				try {
					final String url = AddressHolder.getAdress()
							.getRedEnvelopesThat(this);
					startActivity(new Intent(this, WebActivity.class).putExtra(
							"url", url).putExtra("title", "红包说明"));
				} catch (Exception e) {

				}

				break;

		

		default:
			break;
		}

	
		// Base-class click handling still runs after the switch.
		super.OnClick(v);
	}

	public List<RedEnvelope> getMnvelop() {
		return mnvelop;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_auto_money);
		// Order matters: mnvelop must be loaded before the summary text uses its size, and
		// productAdapter must exist before the request callback calls invateData.
		getIntentData();
		initView();
		initIntentViewData();
		requestData();
	}
	
}
