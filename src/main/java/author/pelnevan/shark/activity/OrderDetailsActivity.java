/*
 * Shows the details of one trade. The trade arrives as a JSON string in the intent extra named by
 * _morder. initintent parses it, initview binds the views and initdata fills them, in that order,
 * because initdata reads both the parsed trade and the views. Each field is set inside its own
 * try, so a missing nested object or a failed parse leaves only that view at its layout default.
 */
package author.pelnevan.shark.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import author.pelnevan.controller.util.DateUtil;
import author.pelnevan.controller.util.DrawableResolver;
import author.pelnevan.controller.util.FontHelper;
import author.pelnevan.controller.util.NumberFormatUtil;
import author.pelnevan.controller.util.TextFormatter;
import author.pelnevan.model.entity.trades;
import author.pelnevan.shark.R;

import com.alibaba.fastjson.JSON;

public class OrderDetailsActivity extends BaseActivity {
    /**
     * Public key for the intent extra, so callers can put the trade's JSON under the same name.
     */
    public static String _morder = "morder";
    TextView txt1;
    TextView txt2;
    TextView txt3;
    TextView txt4;
    TextView txt5;
    TextView txt6;
    ImageView imageView_state;
    trades trades = null;
    ImageView image_bank;

    private void initdata() {

        try {
            // Logs the parsed trade back as JSON for inspection.
            Log.i("ds", "trades:" + JSON.toJSONString(trades));
        } catch (Exception e) {

        }
        try {
            txt1.setText(trades.getProduct().getName());
        } catch (Exception e) {

        }
        try {
            txt2.setText(NumberFormatUtil.format_thousands(trades.getAmount()));
        } catch (Exception e) {

        }
        try {
            txt3.setText(trades.getOrderNumber());
        } catch (Exception e) {

        }
        try {
            txt4.setText(DateUtil.getDateAndTime(trades.getCreateDate()));
        } catch (Exception e) {

        }
        try {
            // Combines the bank name with the card number after it passes through
            // TextFormatter.replece; if the bank card is absent, the view is left unset.
            txt5.setText(trades.getBankcard().getBankName() + " " + TextFormatter.replece(trades.getBankcard().getCardNumber()));
        } catch (Exception e) {

        }
        try {
            // Picks the bank logo resource from the card's bank code through DrawableResolver.
            image_bank.setImageResource(DrawableResolver.getDrawable(trades.getBankcard().getBankCode()));
        } catch (Exception e) {

        }
        try {
            txt6.setText(trades.getStatusStr());
        } catch (Exception e) {

        }
        try {
            // The failure icon is set only when the status text equals this exact string; any
            // other status keeps the layout's default image.
            if (trades.getStatusStr().equals("交易失败"))
                imageView_state.setImageResource(R.drawable.i_false);
        } catch (Exception e) {

        }
    }

    /**
     * If the extra is missing or the JSON does not parse, trades stays null and every step in
     * initdata falls into its catch.
     */
    private void initintent() {
        String st = getIntent().getStringExtra(_morder);
        try {
            trades = JSON.parseObject(st, trades.class);
        } catch (Exception e) {

        }

    }

    private void initview() {
        txt1 = (TextView) findViewById(R.id.txt1);
        txt2 = (TextView) findViewById(R.id.txt2);
        txt3 = (TextView) findViewById(R.id.txt3);
        txt4 = (TextView) findViewById(R.id.txt4);
        txt5 = (TextView) findViewById(R.id.txt5);
        txt6 = (TextView) findViewById(R.id.txt6);
        imageView_state = (ImageView) findViewById(R.id.imageView_state);
        image_bank = (ImageView) findViewById(R.id.image_bank);

        // The custom font is applied only to the first four text views.
        txt1.setTypeface(FontHelper.getFont(this));
        txt2.setTypeface(FontHelper.getFont(this));
        txt3.setTypeface(FontHelper.getFont(this));
        txt4.setTypeface(FontHelper.getFont(this));
    }

    @Override
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            default:
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detailed);

        initintent();
        initview();

        initdata();
    }

}
