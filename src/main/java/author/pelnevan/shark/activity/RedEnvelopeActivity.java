/*
 * Lists the red envelopes that can currently be used, through a RedEnvelopePage bound to the
 * CanPutRedEnvelopeList address and a pull-to-refresh list. RedEnvelopTakeActivity reads
 * envelopes, total amount and total cash straight from this instance, so those getters reflect
 * whatever the page last loaded. The list is reloaded in onResume, which also turns
 * batch-selection mode off. The batch button toggles checkbox mode in the page's adapter.
 */
package author.pelnevan.shark.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import author.pelnevan.controller.command.RedEnvelopePage;
import author.pelnevan.model.config.AddressHolder;
import author.pelnevan.model.entity.redenvelop.RedEnvelope;
import author.pelnevan.model.runnable.templete.RedEnvelopeListTemplete;
import author.pelnevan.shark.R;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.List;

/*
 * 可用红包
 */
public class RedEnvelopeActivity extends BaseActivity implements View.OnClickListener{

	LinearLayout liner;
	LinearLayout data_null;
	PullToRefreshListView pull;
	TextView tv_piliang;
    RedEnvelopePage initPage_red_envelope;
	private void initView() {

		liner = (LinearLayout) findViewById(R.id.layout_can_use_red);
		tv_piliang=(TextView) findViewById(R.id.red_piliang_cancel);
		tv_piliang.setOnClickListener(this);
		data_null = (LinearLayout) liner.findViewById(R.id.data_null);
		data_null.setVisibility(View.GONE);
		pull = (PullToRefreshListView) liner.findViewById(R.id.pull);
		// BOTH allows pulling from the top and from the bottom of the list.
		pull.setMode(com.handmark.pulltorefresh.library.PullToRefreshBase.Mode.BOTH);
		View view=LayoutInflater.from(this).inflate(R.layout.footer_lookmore_data, null);
		pull.getRefreshableView().addFooterView(view);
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
					e.printStackTrace();
				}

				break;
		case R.id.auto_want:
			// Opens the take screen only when the page holds at least one envelope; otherwise a
			// long toast is shown instead.
			if(initPage_red_envelope.getNvelops().size()!=0)
				startActivity(new Intent(this, RedEnvelopTakeActivity.class));
			else
				Toast.makeText(this, getResources().getString(R.string.red_no_use), Toast.LENGTH_LONG).show();
			break;

		case R.id.auto_red_lookmore:
			startActivity(new Intent(this,RedEnvelopeHistoryActivity.class));
			break;
		
		
		default:
			break;
		}

	
		super.OnClick(v);
	}
	
	
	/**
	 * Sums each envelope's amount string as a float and skips any that fail to parse. For example,
	 * "10", "abc", "5.5" gives 15.5.
	 */
	public float getAmount() {
		float amount = 0.0f;
		for (int i = 0; i < initPage_red_envelope.getNvelops().size(); i++) {
			try {
				amount += Float.parseFloat(initPage_red_envelope.getNvelops().get(
						i).getAmount());
			} catch (Exception e) {
			}
		}
		return amount;
	}

	public int getCash() {
		int cash = 0;
		for (int i = 0; i < initPage_red_envelope.getNvelops().size(); i++) {
			try {
				// Integer.parseInt rejects decimals, so a cash value like "100.5" adds nothing to
				// the total.
				cash += Integer.parseInt(initPage_red_envelope.getNvelops().get(i).getCash());
			} catch (Exception e) {
			}
		}
		return cash;
	}

	public List<RedEnvelope> getNvelops() {

		return initPage_red_envelope.getNvelops();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_red_envelope);
		initView();
		// Created after initView because it needs liner, pull and data_null. Loading is left to
		// onResume, which runs right after onCreate.
		initPage_red_envelope=new RedEnvelopePage(this, liner, pull, data_null,RedEnvelopeListTemplete.URLAdress.CanPutRedEnvelopeList);

	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	@Override
	public void onResume() {
		// Every resume resets the button label, clears selections and hides checkboxes before
		// reloading, so a return from another screen always starts outside batch mode.
		try{
			tv_piliang.setText("批量提现");
			initPage_red_envelope.getRedadapter().resetSelected();
			initPage_red_envelope.getRedadapter().setShowCheck(false);
			initPage_red_envelope.getRedadapter().notifyDataSetChanged();
			if(initPage_red_envelope!=null)
				initPage_red_envelope.execute();
		}catch(Exception e){
			e.printStackTrace();
		}
		super.onResume();
	}

	/**
	 * This is the View.OnClickListener method that tv_piliang is wired to in initView, separate
	 * from the base-class OnClick above.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.red_piliang_cancel:
			
			initPage_red_envelope.getRedadapter().setShowCheck(!initPage_red_envelope.getRedadapter().isShowCheck());
			// The label names the action the next tap performs, and each toggle clears any
			// selections.
			if(initPage_red_envelope.getRedadapter().isShowCheck())
				tv_piliang.setText("取消批量");
			else
				tv_piliang.setText("批量提现");
			initPage_red_envelope.getRedadapter().resetSelected();
			
			break;

		default:
			break;
		}
	}
}
