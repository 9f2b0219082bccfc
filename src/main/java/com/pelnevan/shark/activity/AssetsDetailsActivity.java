/*
 * Shows the details of one investment holding and, for holdings of category "CURRENT", lets the
 * user redeem it. onCreate binds the views, shows the timeline layout by default, then getData
 * reads the "id" extra and, when it is non-empty, starts a j task built from this activity. The
 * public dealData fills name, amount, bank card, term, income and the protocol list from an
 * investment. It then shows either the redemption bar (switchStateQGF) or the progress timeline
 * (switchState), and both paths color the timeline through invateLineState. A confirmed redemption
 * goes through requestHttpData, which closes the screen on success.
 */
package com.pelnevan.shark.activity;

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

import com.pelnevan.controller.f.ac;
import com.pelnevan.controller.f.k;
import com.pelnevan.controller.f.t;
import com.pelnevan.controller.view_controller.adapter.p;
import com.pelnevan.model.entity.base.BaseMsg;
import com.pelnevan.model.entity.investment;
import com.pelnevan.model.runnable.b.j;
import com.pelnevan.model.runnable.b.n;
import com.pelnevan.model.runnable.base.e;
import com.pelnevan.shark.R;
import com.pelnevan.view.FixedListView;

import cry.dialog.AAlertDialog;

/**
 * Every view field is bound once in initView and read by all later methods, so initView has to run
 * before isQGF, getData or dealData touch them.
 */
public class AssetsDetailsActivity extends BaseActivity {

    View zhuantai;
    View layout_bottom;
    public LinearLayout line_state;
    public TextView textView_product_name, textView_back_time, textView_num;
    public TextView textView_pay_bank, textView_back_type,
            textView_maxday, textView_income;
    TextView message_info;
    TextView textView_state0_info, textView_state1_info, textView_state2_info,
            textView_state3_info, textView_state4_info, textView_state5_info,
            textView_state0_time, textView_state2_time;

    ImageView imageView_state;
    Button layout_bottom_button;

    TextView layout_bottom_info;

    /**
     * Protocol list adapter, created in initView before it is attached to listview, then given the
     * protocols and id of the item in dealData.
     */
    public p ada = null;

    /**
     * Intent extra keys: the caller puts the record id under _id ("id") and an int color under
     * _color.
     */
    public static final String _id = "id";
    public static final String _color = "_color";

    /**
     * Both start as "", so an id that is never set stays empty, and serial is sent as "" under
     * "_serial" unless something assigns it.
     */
    public String id = "", serial = "";

    FixedListView listview;

    /**
     * Reads the launch extras and starts loading the record; the view fields must already be bound
     * because the j task receives this activity.
     */
    private void getData() {

        setDataNullImgVisible(false);// 隐藏缺省图

        try {
            // If the "id" extra is absent, getStringExtra returns null, equals throws, and the
            // empty catch also skips the color read, so color keeps Color.BLACK.
            id = getIntent().getStringExtra(_id);
            if (!id.equals("")) {

                // Only a non-empty id starts the task; an empty id leaves the cleared placeholders
                // from initView on screen.
                new j().getTemplete(this).execute();

            }
            color = getIntent().getIntExtra(_color, Color.BLACK);
        } catch (Exception e) {
        }

    }

    @Override
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.button_ok:
                startActivity(new Intent(this, ProductDetailsActivity.class)
                        .putExtra("_serial", serial));
                break;

            case R.id.back:
                // No break here, so control falls into default, which only breaks; the result is
                // the same as a break.
                finish();
            default:
                break;
        }

    }

    /**
     * Opaque ARGB colors for the timeline: Color_Black marks passed steps, Color_Orange the
     * current step and Color_def the steps not yet reached.
     */
    final int Color_Black = 0xff505050;
    final int Color_Orange = 0xffff6f41;
    final int Color_def = 0xffc8c8c8;
    int color = Color.BLACK;

    /**
     * Binds every view field, clears the value labels and applies the font; later methods rely on
     * these fields being non-null.
     */
    private void initView() {
        setDataNullImgVisible(false);// 隐藏缺省图

        ada = new p(this);

        message_info = (TextView) findViewById(R.id.message_info);

        layout_bottom = findViewById(R.id.layout_bottom);
        layout_bottom_button = (Button) findViewById(R.id.layout_bottom_button);
        layout_bottom_info = (TextView) findViewById(R.id.layout_bottom_info);

        textView_product_name = (TextView) findViewById(R.id.product_name);
        textView_back_time = (TextView) findViewById(R.id.back_time);
        textView_num = (TextView) findViewById(R.id.num);
        textView_pay_bank = (TextView) findViewById(R.id.pay_bank);
        textView_maxday = (TextView) findViewById(R.id.maxday);
        textView_income = (TextView) findViewById(R.id.income);
        line_state = (LinearLayout) findViewById(R.id.line_state);
        textView_back_type = (TextView) findViewById(R.id.back_type);
        zhuantai = findViewById(R.id.zhuantai);

        // Cleared so that any layout text is not shown before dealData fills real values.
        textView_product_name.setText("");
        textView_num.setText("");
        textView_pay_bank.setText("");
        textView_maxday.setText("");
        textView_income.setText("");

        listview = (FixedListView) findViewById(R.id.listview);
        // A failure to attach the adapter is only printed, so the rest of the binding still runs.
        try {
            listview.setAdapter(ada);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 字体控制
        Typeface font = com.pelnevan.controller.f.j.getFont(this);
        textView_product_name.setTypeface(font);

        textView_back_time.setTypeface(font);
        textView_num.setTypeface(font);
        textView_pay_bank.setTypeface(font);
        textView_maxday.setTypeface(font);
        textView_income.setTypeface(font);
        textView_back_type.setTypeface(font);

        // The timeline views are looked up inside line_state, so these ids must live in that
        // container.
        imageView_state = (ImageView) line_state
                .findViewById(R.id.state_image);// list状态
        textView_state0_info = (TextView) line_state
                .findViewById(R.id.state0_info);
        textView_state1_info = (TextView) line_state
                .findViewById(R.id.state1_info);
        textView_state2_info = (TextView) line_state
                .findViewById(R.id.state2_info);
        textView_state3_info = (TextView) line_state
                .findViewById(R.id.state3_info);
        textView_state4_info = (TextView) line_state
                .findViewById(R.id.state4_info);
        textView_state5_info = (TextView) line_state
                .findViewById(R.id.state5_info);
        textView_state0_time = (TextView) line_state
                .findViewById(R.id.state0_time);
        textView_state2_time = (TextView) line_state
                .findViewById(R.id.state2_time);

        Typeface tf1 = com.pelnevan.controller.f.j.getFont(this);

        textView_state0_time.setTypeface(tf1);
        textView_state2_time.setTypeface(tf1);
        textView_state0_time.setText("");
        textView_state2_time.setText("");

    }

    /**
     * Sends a redemption request for item's id through an n runnable, with its dialog enabled, and
     * handles the reply in the e callback below.
     */
    final void requestHttpData(investment item) {
        new n(this).getRunnable(item.getId(),
                new e<BaseMsg>() {

                    @Override
                    public void getData(BaseMsg json) {
                        try {
                            // Status "0" is success: a non-cancelable dialog whose button
                            // dismisses it and finishes the activity. Any other status shows the
                            // error message.
                            if (json.getStatus().equals("0")) {
                                new AAlertDialog(AssetsDetailsActivity.this)
                                        .setTitle("赎回成功")
                                        .setButton("确定",
                                                new AAlertDialog.OnClickListener() {

                                                    @Override
                                                    public void Click(View view, Dialog dialog) {
                                                        dialog.dismiss();
                                                        AssetsDetailsActivity.this.finish();
                                                    }

                                                }).setCancelable(false)
                                        .show();
                            } else {
                                // "" + turns a null error message into the text "null"; duration 1
                                // equals Toast.LENGTH_LONG.
                                Toast.makeText(AssetsDetailsActivity.this,
                                        "" + json.getErrorMsg(), 1).show();
                            }

                        } catch (Exception e) {
                            e.printStackTrace();

                        }

                    }

                    @Override
                    public void error() {
                        Toast.makeText(
                                AssetsDetailsActivity.this,
                                AssetsDetailsActivity.this.getResources()
                                        .getString(R.string.servicerError), 1)
                                .show();
                    }
                }).setEnable_dialog(true).execute();
    }

    /**
     * Indexes for invateLineState; the numbers in the names match the statebar2, statebar4,
     * statebar5 and statebar6 images each one selects.
     */
    final static int State_Line2 = 0;
    final static int State_Line4 = 1;
    final static int State_Line5 = 2;
    final static int State_Line6 = 3;

    /**
     * Colors the six timeline labels so that steps before the chosen one are black, the chosen one
     * is orange and later ones are gray. For example, State_Line4 gives info0 to info2 black,
     * info3 orange, and info4 and info5 gray. Both time labels are always black. An index outside
     * 0 to 3 changes nothing.
     */
    private void invateLineState(int index) {
        switch (index) {
            case State_Line2:
                textView_state0_info.setTextColor(Color_Black);
                textView_state1_info.setTextColor(Color_Orange);
                textView_state2_info.setTextColor(Color_def);
                textView_state3_info.setTextColor(Color_def);
                textView_state4_info.setTextColor(Color_def);
                textView_state5_info.setTextColor(Color_def);

                textView_state0_time.setTextColor(Color_Black);
                textView_state2_time.setTextColor(Color_Black);

                imageView_state.setImageResource(R.drawable.statebar2);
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

                imageView_state.setImageResource(R.drawable.statebar4);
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

                imageView_state.setImageResource(R.drawable.statebar5);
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

                imageView_state.setImageResource(R.drawable.statebar6);
                break;
            default:
                break;
        }
    }

    /**
     * Timeline path for non-CURRENT items: timed is the create date and timei the settlement date
     * (as dealData passes them). Each date label is set in its own try, so a bad date leaves only
     * that label empty.
     */
    private void switchState(String status, String timed, String timei) {

        try {
            textView_state0_time.setText(ac.getDate(timed));
        } catch (Exception e) {
        }

        try {
            // The parse and re-join pass only numeric text to ac.getDate and normalise it: "0012"
            // becomes "12" and "+5" becomes "5". Non-numeric text throws, and the label stays "".
            long d = Long.parseLong(timei);
            textView_state2_time.setText(ac.getDate(d + ""));
        } catch (Exception e) {
        }

        Log.i("ds", this.getClass().getSimpleName() + status);
        // The "到期" check is a substring test made first, so any status containing it wins over the
        // exact matches below. Unknown statuses also fall back to State_Line2. A null status
        // throws here, after the log line, and dealData's try swallows it.
        if (status.indexOf("到期") != -1) {
            invateLineState(State_Line2);
        } else if (status.equals("兑付中")) {
            invateLineState(State_Line4);
        } else if (status.equals("还款中")) {
            invateLineState(State_Line5);
        } else if (status.equals("已还款")) {
            invateLineState(State_Line6);
        } else {
            invateLineState(State_Line2);
        }
    }

    /**
     * 是否为亲桂复
     *
     * @param yeah
     */
    private void isQGF(boolean yeah) {
        // The two layouts are mutually exclusive: the bottom redeem bar for CURRENT items, or the
        // zhuantai block and message_info for the rest.
        if (yeah) {
            layout_bottom.setVisibility(View.VISIBLE);
            zhuantai.setVisibility(View.GONE);
            message_info.setVisibility(View.GONE);
        } else {
            layout_bottom.setVisibility(View.GONE);
            zhuantai.setVisibility(View.VISIBLE);
            message_info.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Redemption path for CURRENT items: sets the term label, puts the item's comment on the
     * second timeline step, and sets the button's state and the timeline from the status. It then
     * attaches the redeem confirmation.
     */
    private void switchStateQGF(final investment item) {
        layout_bottom_info.setText(item.getTooltip());

        try {

            String maxperiod = item.getComment() + "";

            // && binds before ||, so "最长" (at most) is shown when the status is "收益中" with a
            // comment other than "M6", or whenever the status is "可赎回". item.getComment() + ""
            // turns a null comment into "null", which is not "M6".
            if (item.getStatus().equals("收益中") && !maxperiod.equals("M6")
                    || (item.getStatus().equals("可赎回"))) {

                long maxday = Long.parseLong(item.getSettlementDate());
                long mind = Long.parseLong(item.getCreateDate());

                // Dates are millisecond longs, and integer division by 86,400,000 truncates. For
                // example, settlement minus create = 200,000,000 ms gives 2 days. A non-numeric
                // date throws and leaves the value from dealData.
                long day1 = (maxday - mind) / (24 * 3600 * 1000);

                textView_maxday.setText("最长" + day1 + "天");
            } else {

                long maxday = Long.parseLong(item.getSettlementDate());
                long mind = Long.parseLong(item.getCreateDate());

                long day1 = (maxday - mind) / (24 * 3600 * 1000);

                textView_maxday.setText(day1 + "天");
            }

        } catch (Exception e) {
        }

        try {
            textView_state1_info.setText((item.getComment() + ""));
        } catch (Exception e) {
        }

        try {
            layout_bottom_info.setText(item.getTooltip() + "");
        } catch (Exception e) {
        }

        // Only "可赎回" enables the button. Any status not listed falls to the "已还款" label and
        // State_Line6. A null status throws here and dealData's outer try swallows it, so no click
        // listener is attached.
        if (item.getStatus().equals("可赎回")) {
            layout_bottom_button.setEnabled(true);
            layout_bottom_button.setText("我要赎回");
            layout_bottom_button.setBackgroundResource(R.drawable.grendesign);
            invateLineState(State_Line2);
        } else if (item.getStatus().equals("收益中")) {
            layout_bottom_button.setEnabled(false);
            layout_bottom_button.setText("我要赎回");
            layout_bottom_button.setBackgroundResource(R.drawable.loadingsharp);
            invateLineState(State_Line2);
        } else if (item.getStatus().equals("已赎回")) {
            layout_bottom_button.setEnabled(false);
            layout_bottom_button.setText("已赎回");
            layout_bottom_button.setBackgroundResource(R.drawable.loadingsharp);
            invateLineState(State_Line2);
        } else if (item.getStatus().equals("兑付中")) {
            layout_bottom_button.setEnabled(false);
            layout_bottom_button.setText("兑付中");
            layout_bottom_button.setBackgroundResource(R.drawable.loadingsharp);
            invateLineState(State_Line4);
        } else if (item.getStatus().equals("已兑付")) {
            layout_bottom_button.setEnabled(false);
            layout_bottom_button.setText("已兑付");
            layout_bottom_button.setBackgroundResource(R.drawable.loadingsharp);
            invateLineState(State_Line5);
        } else {
            layout_bottom_button.setEnabled(false);
            layout_bottom_button.setText("已还款");
            layout_bottom_button.setBackgroundResource(R.drawable.loadingsharp);
            invateLineState(State_Line6);
        }

        // The listener is attached for every status, but Android delivers clicks only while the
        // button is enabled, i.e. for "可赎回". Cancel has no action, and confirm sends the request.
        layout_bottom_button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                new AAlertDialog(AssetsDetailsActivity.this)
                        .setTitle("确定要赎回？")
                        .setMessage("操作不可撤销")
                        .setLeftButton("取消", null)
                        .setRightButton("确认", new AAlertDialog.OnClickListener() {

                            @Override
                            public void Click(View view, Dialog dialog) {
                                requestHttpData(item);
                            }

                        }).show();
            }
        });

    }

    /**
     * Public entry that fills the screen from one investment. Each field is set in its own try, so
     * one null or malformed value blanks only its own label.
     */
    public void dealData(final investment item) {

        try {
            textView_product_name.setText(item.getName());
        } catch (Exception e) {
        }

        try {
            textView_num.setText(k.format_thousands(item.getAmount()));
        } catch (Exception e) {
        }

        try {
            textView_pay_bank.setText(item.getBankCode() + "（尾号"
                    + t.repleceCardNumber(
                    item.getCardNumber()) + "）");
        } catch (Exception e) {
        }

        try {
            long maxday = Long.parseLong(item.getSettlementDate());
            long mind = Long.parseLong(item.getCreateDate());

            // Same whole-day term as in switchStateQGF. For CURRENT items, switchStateQGF
            // overwrites this label afterwards.
            long day1 = (maxday - mind) / (24 * 3600 * 1000);

            textView_maxday.setText(day1 + "天");
        } catch (Exception e) {
        }

        try {
            textView_income.setText(k.format_thousands_decimal2(item.getIncome()));
        } catch (Exception e) {
        }

        try {
            // The adapter gets the protocols and the item id, and notifyDataSetChanged makes the
            // list redraw with them.
            ada.setProtocols(item.getProtocols());
            ada.setId(item.getId());

            ada.notifyDataSetChanged();
        } catch (Exception e1) {

        }

        try {
            // A null category throws, and the empty catch skips both branches, so the layout
            // chosen in onCreate (isQGF(false)) stays visible.
            if (item.getCategory().equals("CURRENT")) {// 亲桂复

                isQGF(true);

                switchStateQGF(item);

            } else {
                isQGF(false);

                try {
                    switchState(item.getStatus(),
                            item.getCreateDate(),
                            item.getSettlementDate());
                } catch (Exception e) {
                }

            }
        } catch (Exception e) {
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: the content view must be set before initView looks up views, and initView
        // must precede isQGF and getData, which use the bound fields.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_assetsdetails);


        initView();

        isQGF(false);

        getData();

    }

}
