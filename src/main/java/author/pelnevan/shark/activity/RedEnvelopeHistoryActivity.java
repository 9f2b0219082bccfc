/*
 * Shows the red envelope history through a RedEnvelopePage bound to the history address. It hides
 * the page's take layout and disables taking in its adapter, so entries are read-only. The list
 * loads once, in onCreate.
 */
package author.pelnevan.shark.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import author.pelnevan.controller.command.RedEnvelopePage;
import author.pelnevan.model.runnable.templete.RedEnvelopeListTemplete;
import author.pelnevan.shark.R;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class RedEnvelopeHistoryActivity extends BaseActivity {

	LinearLayout liner;
	LinearLayout data_null;
	PullToRefreshListView pull;

	RedEnvelopePage initPage_red_envelope;
	private void initView() {

		liner = (LinearLayout) findViewById(R.id.layout_can_use_red);

		data_null = (LinearLayout) liner.findViewById(R.id.data_null);
		data_null.setVisibility(View.GONE);
		pull = (PullToRefreshListView) liner.findViewById(R.id.pull);
		pull.setMode(com.handmark.pulltorefresh.library.PullToRefreshBase.Mode.BOTH);

	}

	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_red_envelope_history);
		initView();
		initPage_red_envelope=new RedEnvelopePage(this, liner, pull, data_null,RedEnvelopeListTemplete.URLAdress.CanPutRedEnvelopeHistoryList);
		initPage_red_envelope.getLayout_take().setVisibility(View.GONE);
		initPage_red_envelope.getRedadapter().setEnable_take(false);
		initPage_red_envelope.execute();
	}
}
