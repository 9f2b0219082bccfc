/*
 * Shows the user's bank cards in a list, reloads them on every resume and switches between the
 * list and an empty-state view. onCreate inflates the layout and initview finds the views and
 * attaches a single adapter. onResume then calls initdata, whose callback passes the result to
 * getBankCard. getBankCard fills the adapter, sets which views are visible and sets the
 * empty-state text from the current user's id card. OnClick handles the back, add-card and help
 * buttons.
 */
package author.pelnevan.shark.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import author.pelnevan.controller.adapter.BankCardAdapter;
import author.pelnevan.controller.util.UmengConfigHelper;
import author.pelnevan.controller.util.UserManager;
import author.pelnevan.model.entity.BankCardObj;
import author.pelnevan.model.runnable.callback.DataCallback;
import author.pelnevan.model.runnable.templete.BankCardTemplate;
import author.pelnevan.shark.R;

public class BankcardActivity extends BaseActivity {
	ListView list;
	BankCardAdapter bankcardAdapter = null;
	LinearLayout line = null;
	TextView bank_null_text;

	@Override
	public void OnClick(View v) {
		super.OnClick(v);
		switch (v.getId()) {
		case R.id.actionbar_img_back:
			finish();
			break;
		case R.id.activity_bankcard_btn_add:
			startActivity(new Intent().setClass(this, AddBankActivity.class));
			break;
		case R.id.actionbar_add_help:
			// The help page address is read from the remote config key "SunshineInsurance" and
			// passed to WebActivity as the "url" extra.
			startActivity(new Intent(this, WebActivity.class).putExtra(
					"url", new UmengConfigHelper().get(this,"SunshineInsurance")));
			break;
		}
	}

	/** 显示银行卡数据 */
	final void getBankCard(BankCardObj obj) {
		// Each step has its own try block, so a failure filling the adapter (for example a null
		// obj) does not skip the visibility update, and neither failure skips checkbanknullInfo.
		try {
			bankcardAdapter.setData(obj.getBankcards());
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			// One or more cards shows the list container and hides the empty view, and zero cards
			// does the reverse. If list is null, only the empty view is shown.
			if (list != null)
				if (obj.getBankcards().size() > 0) {
					getImg_data_null().setVisibility(View.GONE);
					line.setVisibility(View.VISIBLE);
				} else {
					getImg_data_null().setVisibility(View.VISIBLE);
					line.setVisibility(View.GONE);
				}
			else
				getImg_data_null().setVisibility(View.VISIBLE);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The empty-state text is set after every load, whatever the card count.
		checkbanknullInfo();
	}

	private void checkbanknullInfo() {
		try {
			// A null or empty id card selects unaddbank.
			String banknullInfo = new UserManager().getUser().getIdCard();
			if (TextUtils.isEmpty(banknullInfo))
				bank_null_text
						.setText(getResources().getString(R.string.unaddbank));
			else
				bank_null_text
						.setText(getResources().getString(R.string.unaddhaveankcard));

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void initdata() {
		new BankCardTemplate().getTemplete(this, true, new DataCallback<BankCardObj>() {
			@Override
			public void getData(BankCardObj obj) {
				try {
					getBankCard(obj);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			// error does nothing, so a failed load keeps the previous list and visibility.
			@Override
			public void error() {

			}
		}).execute();
	}

	private void initview() {
		// The null checks let initview run again without replacing the views or the adapter. line
		// stays hidden until getBankCard finds at least one card.
		if (line == null)
			line = (LinearLayout) findViewById(R.id.activity_bankcard_line);
		if (list == null)
			list = (ListView) findViewById(R.id.bankcard_lv_list);
		if (bankcardAdapter == null) {
			bankcardAdapter = new BankCardAdapter(this);
			list.setAdapter(bankcardAdapter);
		}
		line.setVisibility(View.GONE);
		bank_null_text = (TextView) findViewById(R.id.activity_bankcard_bank_null_text);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bankcard);
		initview();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Loading here rather than in onCreate refreshes the list each time the screen comes back,
		// for example after AddBankActivity closes.
		initdata();
	}

}
