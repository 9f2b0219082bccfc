/*
 * Shows the details of one investment. onCreate looks up the views and hides the redeem bar. If
 * the launching Intent carries a non-empty id, it then starts AssetDetailsTemplate. dealData fills
 * the name, amount, bank, term, income and protocol list from an investment record, and
 * switchState picks a progress step from the status. For category "CURRENT", switchStateQGF then
 * shows the redeem bar and picks the step again, replacing the earlier choice. Confirming a
 * redemption calls requestHttpData, which sends a QgfTemplate request and closes the screen when
 * the reply status is "0".
 */
package author.pelnevan.shark.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import author.pelnevan.controller.adapter.ProtocolAdapter;
import author.pelnevan.controller.util.DateUtil;
import author.pelnevan.controller.util.FontHelper;
import author.pelnevan.controller.util.NumberFormatUtil;
import author.pelnevan.controller.util.TextFormatter;
import author.pelnevan.model.entity.base.BaseMsg;
import author.pelnevan.model.entity.investment;
import author.pelnevan.model.runnable.callback.DataCallback;
import author.pelnevan.model.runnable.templete.AssetDetailsTemplate;
import author.pelnevan.model.runnable.templete.QgfTemplate;
import author.pelnevan.shark.R;
import author.pelnevan.view.FixedListView;

import cry.dialog.AAlertDialog;
import cry.dialog.AAlertDialog.OnClickListener;

/**
 * 资产详情
 */
public class AssetsDetailsActivity extends BaseActivity {

	/**
	 * Intent extra keys: _id carries the asset id that getData checks before loading, and _color
	 * carries an int colour read into color.
	 */
	public static final String _id = "id";
	public static final String _color = "_color";

	public LinearLayout line_state;

	ImageView imageView_state;
	TextView textView_state0_info;
	TextView textView_state1_info;
	TextView textView_state2_info;
	TextView textView_state3_info;
	TextView textView_state4_info;
	TextView textView_state5_info;

	TextView textView_state0_time;
	TextView textView_state2_time;

	public TextView textView_product_name;
	public TextView textView_back_time;
	public TextView textView_back_type;
	public TextView textView_num;
	public TextView textView_pay_bank;
	public TextView textView_maxday;
	public TextView textView_income;

	View layout_bottom;
	Button layout_bottom_button;
	TextView layout_bottom_info;

	/**
	 * Packed ARGB ints used by invateLineState: steps already passed get Color_Black, the current
	 * step gets Color_Orange, and steps not yet reached get Color_def.
	 */
	final int Color_Black = -11513776;
	final int Color_Orange = -37055;
	final int Color_def = -3618616;

	FixedListView listview;

	int color = Color.BLACK;

	public ProtocolAdapter ada = null;

	/**
	 * Step codes for invateLineState; switchState and switchStateQGF pass the plain numbers 0–3,
	 * which equal these values.
	 */
	static final int State_Line2 = 0;
	static final int State_Line4 = 1;
	static final int State_Line5 = 2;
	static final int State_Line6 = 3;

	/**
	 * OnClick passes serial to ProductDetailsActivity; it starts empty, so that screen gets ""
	 * unless serial is assigned first.
	 */
	public String serial = "";
	public String id = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_assetdetails);
		initView();
		// initView must run before this call, because isQGF and the later data handling use the
		// views it looks up; the bar starts hidden and only dealData shows it, for CURRENT items.
		isQGF(false);
		getData();
	}

	@Override
	public void OnClick(View arg0) {
		switch (arg0.getId()) {
		case R.id.btn_top_left:
			finish();
			break;

		// line_3 opens the product detail page, passing the current serial under the "_serial"
		// extra.
		case R.id.line_3:
			startActivity(new Intent(this, ProductDetailsActivity.class)
					.putExtra("_serial", serial));
			break;
		default:
			break;
		}
	}

	private void getData() {
		setDataNullImgVisible(false);
		try {
			// A missing extra makes getStringExtra give null and equals throw; the empty catch
			// then also skips the colour read, so color stays Color.BLACK. An empty id skips the
			// request but still reads the colour.
			id = getIntent().getStringExtra(_id);
			if (!id.equals("")) {
				new AssetDetailsTemplate().getTemplete(this).execute();
			}
			color = getIntent().getIntExtra(_color, Color.BLACK);
		} catch (Exception e) {
		}
	}

	private void initView() {
		setDataNullImgVisible(false);

		ada = new ProtocolAdapter(this);

		layout_bottom = findViewById(R.id.layout_bottom);
		layout_bottom_button = (Button) findViewById(R.id.layout_bottom_button);
		layout_bottom_info = (TextView) findViewById(R.id.layout_bottom_info);

		textView_product_name = (TextView) findViewById(R.id.textView_product_name);
		textView_back_time = (TextView) findViewById(R.id.textView_maxday2);
		textView_num = (TextView) findViewById(R.id.textView_num);
		textView_pay_bank = (TextView) findViewById(R.id.textView_pay_bank);
		textView_maxday = (TextView) findViewById(R.id.textView_maxday);
		textView_income = (TextView) findViewById(R.id.textView_income);

		line_state = (LinearLayout) findViewById(R.id.line_state);
		textView_back_type = (TextView) findViewById(R.id.textView_backtype);

		// Clears any placeholder text so these fields stay blank until dealData fills them.
		textView_product_name.setText("");
		textView_num.setText("");
		textView_pay_bank.setText("");
		textView_maxday.setText("");
		textView_income.setText("");

		listview = (FixedListView) findViewById(R.id.listview);
		try {
			listview.setAdapter(ada);
		} catch (Exception e) {
			e.printStackTrace();
		}

		Typeface tf = FontHelper.getFont(this);
		textView_product_name.setTypeface(tf);
		textView_back_time.setTypeface(tf);
		textView_num.setTypeface(tf);
		textView_pay_bank.setTypeface(tf);
		textView_maxday.setTypeface(tf);
		textView_income.setTypeface(tf);
		textView_back_type.setTypeface(tf);

		// The step views are looked up inside line_state, so their ids only need to be unique
		// within that container.
		imageView_state = (ImageView) line_state.findViewById(R.id.img);
		textView_state0_info = (TextView) line_state
				.findViewById(R.id.textView_line2);
		textView_state1_info = (TextView) line_state
				.findViewById(R.id.textView_line4);
		textView_state2_info = (TextView) line_state
				.findViewById(R.id.textView_line5);
		textView_state3_info = (TextView) line_state
				.findViewById(R.id.textView_line6);

		textView_state4_info = (TextView) line_state
				.findViewById(R.id.textView_line7);
		textView_state5_info = (TextView) line_state
				.findViewById(R.id.textView_line8);

		textView_state0_time = (TextView) line_state
				.findViewById(R.id.textView_tm1);
		textView_state2_time = (TextView) line_state
				.findViewById(R.id.textView_tm2);

		Typeface tf2 = FontHelper.getFont(this);
		textView_state0_time.setTypeface(tf2);
		textView_state2_time.setTypeface(tf2);

		textView_state0_time.setText("");
		textView_state2_time.setText("");
	}

	/**
	 * 根据状态设置进度条的高亮步骤
	 * 
	 * @param i
	 */
	private void invateLineState(int i) {
		// Each case colours the labels before the current step black, the current one orange and
		// later ones Color_def, and swaps the image to match. For example, State_Line4 (1) colours
		// labels 0–2 black and label 3 orange, leaves labels 4–5 at Color_def, and shows step4.
		// Only State_Line2 hides the second time label, and any other value leaves every view
		// untouched.
		switch (i) {
		case State_Line2:
			textView_state0_info.setTextColor(Color_Black);
			textView_state1_info.setTextColor(Color_Orange);
			textView_state2_info.setTextColor(Color_def);
			textView_state3_info.setTextColor(Color_def);

			textView_state4_info.setTextColor(Color_def);
			textView_state5_info.setTextColor(Color_def);

			textView_state0_time.setTextColor(Color_Black);
			textView_state2_time.setTextColor(Color_Black);

			imageView_state.setImageResource(R.drawable.step2);

			textView_state2_time.setVisibility(View.GONE);
			break;
		case State_Line4:
			textView_state0_info.setTextColor(Color_Black);
			textView_state1_info.setTextColor(Color_Black);
			textView_state2_info.setTextColor(Color_Black);
			textView_state3_info.setTextColor(Color_Orange);

			textView_state4_info.setTextColor(Color_def);
			textView_state5_info.setTextColor(Color_def);

			textView_state0_time.setTextColor(Color_Black);
			textView_state2_time.setTextColor(Color_Black);

			imageView_state.setImageResource(R.drawable.step4);

			textView_state2_time.setVisibility(View.VISIBLE);
			break;
		case State_Line5:
			textView_state0_info.setTextColor(Color_Black);
			textView_state1_info.setTextColor(Color_Black);
			textView_state2_info.setTextColor(Color_Black);
			textView_state3_info.setTextColor(Color_Black);

			textView_state4_info.setTextColor(Color_Orange);
			textView_state5_info.setTextColor(Color_def);

			textView_state0_time.setTextColor(Color_Black);
			textView_state2_time.setTextColor(Color_Black);

			imageView_state.setImageResource(R.drawable.step5);
			textView_state2_time.setVisibility(View.VISIBLE);
			break;

		case State_Line6:
			textView_state0_info.setTextColor(Color_Black);
			textView_state1_info.setTextColor(Color_Black);
			textView_state2_info.setTextColor(Color_Black);
			textView_state3_info.setTextColor(Color_Black);

			textView_state4_info.setTextColor(Color_Black);
			textView_state5_info.setTextColor(Color_Orange);

			textView_state0_time.setTextColor(Color_Black);
			textView_state2_time.setTextColor(Color_Black);

			imageView_state.setImageResource(R.drawable.step6);

			textView_state2_time.setVisibility(View.VISIBLE);
			break;
		default:
			break;
		}
	}

	/**
	 * 显示或隐藏底部赎回栏
	 * 
	 * @param b
	 */
	private void isQGF(boolean b) {
		if (b)
		{

			layout_bottom.setVisibility(View.VISIBLE);
		} else {
			layout_bottom.setVisibility(View.GONE);
		}
	}

	final void requestHttpData(final investment investment) {

		// The id is read once here and is the only value handed to QgfTemplate with the request.
		final String id = investment.getId();

		new QgfTemplate(this).getRunnable(id, new DataCallback<BaseMsg>() {

			@Override
			public void error() {

				// A failed request only shows a toast; the screen stays open, so the user can try
				// again.
				Toast.makeText(
						AssetsDetailsActivity.this,
						getResources().getString(R.string.http_request_error),
						Toast.LENGTH_LONG).show();

			}

			@Override
			public void getData(BaseMsg baseMsg) {

				try {

					// Status "0" means success: a dialog that cannot be cancelled is shown, and
					// its button both dismisses it and closes this screen. Any other status shows
					// the server message, and a null message appears as "null" because of the "" +
					// concatenation.
					if (baseMsg.getStatus().equals("0")) {

						AAlertDialog dialog = new AAlertDialog(
								AssetsDetailsActivity.this);

						dialog.setTitle("赎回成功")
								.setButton("确定", new OnClickListener() {

									@Override
									public void Click(View v, Dialog dialog) {
										dialog.dismiss();

										AssetsDetailsActivity.this.finish();
									}
								}).setCancelable(false).show();

					} else {
						Toast.makeText(AssetsDetailsActivity.this,
								"" + baseMsg.getErrorMsg(), Toast.LENGTH_LONG)
								.show();
					}
				} catch (Exception e) {
					// A null status in the reply throws above and is only logged, so the user sees
					// no feedback.
					e.printStackTrace();
				}
			}
		}).setEnable_dialog(true).execute();

	}

	private void switchState(String status, String createDate,
			String settleDate) {
		try {
			// Each date has its own try, so a bad date leaves only that label empty (as set in
			// initView) and the status mapping below still runs.
			textView_state0_time.setText(DateUtil.getDate(createDate));
		} catch (Exception e) {
		}
		try {
			// settleDate must be a decimal long string; parsing and concatenating normalise it, so
			// "0001700" becomes "1700". A null or non-numeric value throws and leaves the label
			// empty.
			textView_state2_time.setText(DateUtil.getDate(""
					+ Long.parseLong(settleDate)));
		} catch (Exception e) {
		}
		Log.i("ds", this.getClass().getSimpleName() + status);
		// Any status containing "到期", and any status not matched below, maps to step 0. "兑付中" maps
		// to 1, "还款中" to 2 and "已还款" to 3. A null status throws out of this method into the catch
		// in dealData.
		if (status.indexOf("到期") != -1) {
			invateLineState(0);
		} else if (status.equals("兑付中")) {
			invateLineState(1);
		} else if (status.equals("还款中")) {
			invateLineState(2);
		} else if (status.equals("已还款")) {
			invateLineState(3);
		} else {
			invateLineState(0);
		}

	}

	/**
	 * Runs only for CURRENT items, after switchState. It sets the redeem button, the term label
	 * and the step shown.
	 */
	private void switchStateQGF(final investment investment) {
		layout_bottom_info.setText(investment.getTooltip());

		try {
			// "" + turns a null comment into "null", which is not "M6". So status "收益中" with term
			// 30 and a null comment gives "最长30天", while comment "M6" gives "30天".
			String comments = "" + investment.getComment();
			if ((investment.getStatus().equals("收益中") && !comments
					.equals("M6"))
					|| investment.getStatus().equals("可赎回"))
				textView_maxday.setText("最长" + investment.getTerm() + "天");
			else
				textView_maxday.setText(investment.getTerm() + "天");
		} catch (Exception e) {
		}
		try {
			// The comment text replaces the label of the second progress step.
			textView_state1_info.setText("" + investment.getComment());
		} catch (Exception e) {
		}

		try {
			layout_bottom_info.setText("" + investment.getTooltip());
		} catch (Exception e) {
		}

		// Only "可赎回" enables the button, and a disabled button gets no clicks, so the listener
		// below can only fire in that case. Any unmatched status takes the "已还款" look and step 3.
		// Each branch's step replaces the one switchState set just before.
		if (investment.getStatus().equals("可赎回")) {
			layout_bottom_button.setEnabled(true);
			layout_bottom_button.setText("我要赎回");
			layout_bottom_button.setBackgroundResource(R.drawable.bk_btn_org);

			invateLineState(0);
		} else if (investment.getStatus().equals("收益中")) {
			layout_bottom_button.setEnabled(false);
			layout_bottom_button.setText("我要赎回");
			layout_bottom_button.setBackgroundResource(R.drawable.bk_btn_gray);

			invateLineState(0);

		} else if (investment.getStatus().equals("已赎回")) {
			layout_bottom_button.setEnabled(false);
			layout_bottom_button.setText("已赎回");
			layout_bottom_button.setBackgroundResource(R.drawable.bk_btn_gray);

			invateLineState(0);
		} else if (investment.getStatus().equals("兑付中")) {
			layout_bottom_button.setEnabled(false);
			layout_bottom_button.setText("兑付中");
			layout_bottom_button.setBackgroundResource(R.drawable.bk_btn_gray);

			invateLineState(1);
		} else if (investment.getStatus().equals("已兑付")) {
			layout_bottom_button.setEnabled(false);
			layout_bottom_button.setText("已兑付");
			layout_bottom_button.setBackgroundResource(R.drawable.bk_btn_gray);

			invateLineState(2);
		} else {
			layout_bottom_button.setEnabled(false);
			layout_bottom_button.setText("已还款");
			layout_bottom_button.setBackgroundResource(R.drawable.bk_btn_gray);

			invateLineState(3);
		}

		// The listener is attached for every status, but the confirm dialog can only be reached
		// while the button is enabled.
		layout_bottom_button.setOnClickListener(new android.view.View.OnClickListener() {

			@Override
			public void onClick(View v) {

				new AAlertDialog(AssetsDetailsActivity.this)
						.setTitle("确定要赎回？")
						.setMessage("操作不可撤销")
						.setLeftButton("取消", null)
						.setRightButton("确认", new OnClickListener() {

							@Override
							public void Click(View v, Dialog dialog) {

								// Only "确认" sends the redemption; "取消" has no listener attached.
								requestHttpData(investment);

							}
						}).show();

			}
		});
	}

	public void dealData(investment assetdetails) {

		// Each field has its own try, so one null or malformed value blanks only that field and
		// the rest are still filled.
		try {
			textView_product_name.setText(assetdetails.getName());
		} catch (Exception e) {
		}
		try {
			textView_num.setText(NumberFormatUtil.format_thousands(assetdetails
					.getAmount()));
		} catch (Exception e) {
		}

		try {
			// Shows the bank code, then the card number as returned by
			// TextFormatter.repleceCardNumber inside "（尾号…）".
			textView_pay_bank.setText(assetdetails.getBankCode()
					+ "（尾号"
					+ TextFormatter.repleceCardNumber(assetdetails
							.getCardNumber()) + "）");
		} catch (Exception e) {
		}
		try {
			// For CURRENT items, switchStateQGF later overwrites this with its own term text,
			// which may add the "最长" prefix.
			textView_maxday.setText(assetdetails.getTerm() + "天");
		} catch (Exception e) {
		}
		try {
			textView_income.setText(NumberFormatUtil
					.format_thousands_decimal2(assetdetails.getIncome()));
		} catch (Exception e) {
		}
		try {
			// Both the protocols and the id are set before notifyDataSetChanged, so the list
			// redraws once with both values.
			ada.setProtocols(assetdetails.getProtocols());
			ada.setId(assetdetails.getId());
			ada.notifyDataSetChanged();

		} catch (Exception e) {
		}
		try {
			// This runs before switchStateQGF, so for CURRENT items the step that switchStateQGF
			// picks is the one shown. A null status or category throws, and the bottom bar then
			// stays hidden.
			switchState(assetdetails.getStatus(),
					assetdetails.getCreateDate(),
					assetdetails.getSettlementDate());
			// Only category "CURRENT" shows the redeem bar and runs switchStateQGF; every other
			// category hides the bar again.
			if (assetdetails.getCategory().equals("CURRENT")) {
				isQGF(true);
				switchStateQGF(assetdetails);
			} else {
				isQGF(false);
			}
		} catch (Exception e) {
		}

	}

}
