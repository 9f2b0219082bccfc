/*
 * Shows one trade's details, read from a JSON string in the intent under the _morder key.
 * initintent parses the string into a trades object, initview binds the views, and initdata fills
 * each field in its own try. A missing part of the trade, such as no bank card, therefore leaves
 * only the views that need it blank. The call order in onCreate matters, because initdata reads
 * both the parsed trade and the bound views.
 */
package com.pelnevan.shark.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.pelnevan.controller.f.ac;
import com.pelnevan.controller.f.c;
import com.pelnevan.controller.f.j;
import com.pelnevan.controller.f.k;
import com.pelnevan.controller.f.t;
import com.pelnevan.model.entity.trades;
import com.pelnevan.shark.R;

public class OrderDetailsActivity extends BaseActivity {
    TextView txt1;//产品名称
    TextView txt2;//投资金额
    TextView txt3;//交易号
    TextView txt4;//交易时间
    TextView txt5;//银行卡
    TextView txt6;//交易状态
    ImageView image_bank;//银行卡branch
    ImageView imageView_state;//交易状态
    /**
     * Intent extra key under which a caller puts the trade as a JSON string.
     */
    public static String _morder = "morder";//传过来的订单,使用intent
    trades trades = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_order_details);
        this.initintent();
        this.initview();
        this.initdata();
    }

    @Override
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.title_button_back:
                this.finish();
                break;
        }
    }

    private void initdata() {
        try {
            // The trade is turned back into JSON only to write it to the log.
            Log.i("ds", "trades:" + JSON.toJSONString(this.trades));
        } catch (Exception e) {
        }
        try {
            this.txt1.setText(this.trades.getProduct().getName());
        } catch (Exception e) {
        }
        try {
            this.txt2.setText(k.format_thousands(this.trades.getAmount()));
        } catch (Exception e) {
        }

        try {
            this.txt3.setText(this.trades.getOrderNumber());
        } catch (Exception e) {
        }
        try {
            this.txt4.setText(ac.getDateAndTime(this.trades.getCreateDate()));
        } catch (Exception e) {
        }
        try {
            this.txt5.setText(this.trades.getBankcard().getBankName() + " " + t.replece(this.trades.getBankcard().getCardNumber()));
        } catch (Exception e) {
        }
        try {
            this.image_bank.setImageResource(c.getDrawable(this.trades.getBankcard().getBankCode()));
        } catch (Exception e) {
        }
        try {
            this.txt6.setText(this.trades.getStatusStr());
        } catch (Exception e) {
        }

        try {
            // Only the status text "交易失败" switches in the error icon. Any other status keeps the
            // layout's image.
            if (this.trades.getStatusStr().equals("交易失败")) {
                this.imageView_state.setImageResource(R.drawable.login_error);
            }
        } catch (Exception e) {
        }
    }

    private void initintent() {
        String order = this.getIntent().getStringExtra(OrderDetailsActivity._morder);
        try {
            // If the extra is missing or not valid trade JSON, trades stays null, and the catch
            // blocks in initdata skip every field.
            this.trades = JSON.parseObject(order, trades.class);
        } catch (Exception e) {
        }
    }

    private void initview() {
        this.txt1 = (TextView) this.findViewById(R.id.order_details_txt1);
        this.txt2 = (TextView) this.findViewById(R.id.order_details_txt2);
        this.txt3 = (TextView) this.findViewById(R.id.order_details_txt3);
        this.txt4 = (TextView) this.findViewById(R.id.order_details_txt4);
        this.txt5 = (TextView) this.findViewById(R.id.order_details_txt5);
        this.txt6 = (TextView) this.findViewById(R.id.order_details_txt6);
        this.imageView_state = (ImageView) this.findViewById(R.id.order_details_image1);
        this.image_bank = (ImageView) this.findViewById(R.id.img_back);
        // Only the first four text views get the font from j. The bank and status text keep the
        // layout's font.
        this.txt1.setTypeface(j.getFont(this));
        this.txt2.setTypeface(j.getFont(this));
        this.txt3.setTypeface(j.getFont(this));
        this.txt4.setTypeface(j.getFont(this));
    }
}
