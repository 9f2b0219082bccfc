/*
 * Shows one bank card, passed as JSON under the "_bankcards" extra, and lets the user unbind it
 * after confirming the login password. onCreate parses the card and binds its fields. It then asks
 * BankCardUnbindTemplete whether the card can be unbound, and CompleteDLL fills the financing list
 * and sets the unbind button from the reply. Tapping unbind opens a password dialog; a successful
 * LoginTemplete check dismisses it and calls deleteCard. deleteCard shows the server's result in a
 * dialog whose button closes the screen.
 */
package author.pelnevan.shark.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import author.pelnevan.shark.R;
import author.pelnevan.controller.adapter.FinancingAdapter;
import author.pelnevan.controller.util.UmengConfigHelper;
import author.pelnevan.controller.util.DrawableResolver;
import author.pelnevan.controller.util.TextFormatter;
import author.pelnevan.model.entity.CanUnBindCard;
import author.pelnevan.model.entity.MsgObj;
import author.pelnevan.model.entity.bankcards;
import author.pelnevan.model.entity.base.BaseMsg;
import author.pelnevan.model.runnable.callback.DataCallback;
import author.pelnevan.model.runnable.templete.BankCardUnbindTemplete;
import author.pelnevan.model.runnable.templete.DeleteBankCardTemplete;
import author.pelnevan.model.runnable.templete.LoginTemplete;
import author.pelnevan.view.dialog.AAlertEditDialog;

import cry.dialog.AAlertDialog;

import com.alibaba.fastjson.JSON;

public class BankDetailActivity extends BaseActivity {
    /**
     * Key for the intent extra that holds the card JSON; initData reads the same literal.
     */
    public static final String _bankcards = "_bankcards";

    private bankcards bankcard = null;
    ListView listView;
    /**
     * Holds the header views found once in initView, so invateView can fill them.
     */
    ViewHolder holder = new ViewHolder();
    FinancingAdapter financingAdapter = null;

    Button unbund;
    LinearLayout bottom;

    /**
     * A missing financing list or unbindable flag is logged and skipped. The unbind state then
     * stays as invateView left it: disabled, with the bottom bar hidden.
     */
    final void CompleteDLL(CanUnBindCard resultObj) {
        try {
            // The list and the unbind flag are guarded separately, so a failure on the list still
            // lets the flag apply.
            financingAdapter.setData(resultObj.getFinancingList());
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (resultObj.getUnbindable().equals("0")) {
                setUnbundEnble(false);
            } else {
                setUnbundEnble(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bankdetail);
        // The order matters: initData sets bankcard, initView finds the views and clears them, and
        // invateView fills them and starts the unbind check.
        initData();
        initView();
        invateView();

    }

    private void initData() {
        try {
            String bankcardString = getIntent().getStringExtra("_bankcards");
            // If reading or parsing the extra throws, bankcard stays null. The field setters in
            // invateView then fail one by one, and each view keeps its cleared value.
            bankcard = JSON.parseObject(bankcardString, bankcards.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initView() {
        listView = (ListView) findViewById(R.id.listview);
        bottom = (LinearLayout) findViewById(R.id.bottom);
        unbund = (Button) findViewById(R.id.unbund);
        holder.name = (TextView) findViewById(R.id.name);
        holder.number = (TextView) findViewById(R.id.number);
        holder.info = (TextView) findViewById(R.id.info);
        holder.img = (ImageView) findViewById(R.id.bank_img);
        holder.name.setText("");
        holder.number.setText("");
        holder.info.setText("");
        holder.img.setImageDrawable(null);
        bottom.setVisibility(View.GONE);

    }

    private void invateView() {
        // Each field is set in its own try, so one failure does not stop the rest.
        try {
            holder.name.setText(bankcard.getBankName());
        } catch (Exception e) {
        }
        try {
            holder.number.setText(TextFormatter.replece(bankcard.getCardNumber()));
        } catch (Exception e) {
        }
        try {
            holder.info.setText(bankcard.getMaxPayInfo());
        } catch (Exception e) {

        }
        try {
            holder.img.setImageResource(DrawableResolver.getDrawable(bankcard.getBankCode()));
        } catch (Exception e) {
        }

        if (financingAdapter == null) {
            financingAdapter = new FinancingAdapter(this);
        }
        listView.setAdapter(financingAdapter);
        // If bankcard is null, getId throws here and no request starts, so the button keeps the
        // disabled state set below.
        try {
            (new BankCardUnbindTemplete()).getTemplete(this, bankcard.getId(), new DataCallback<CanUnBindCard>() {
                @Override
                public void getData(CanUnBindCard obj) {
                    CompleteDLL(obj);
                }

                @Override
                public void error() {

                }
            }).execute();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // This sets the starting state, disabled with the bottom bar shown; CompleteDLL overrides
        // it from the reply.
        setUnbundEnble(false);
        bottom.setVisibility(View.GONE);
    }

    /**
     * Enabled hides the bottom bar and uses the highlight color; disabled shows the bottom bar and
     * grays the button.
     */
    private void setUnbundEnble(boolean bool) {
        if (bool) {
            bottom.setVisibility(View.GONE);
            unbund.setEnabled(true);
            unbund.setTextColor(0xffff6f42);
        } else {
            bottom.setVisibility(View.VISIBLE);
            unbund.setEnabled(false);
            unbund.setTextColor(0xff969696);
        }
    }

    @Override
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.unbund:
                showDelete(this);
                break;
            case R.id.rl:
                startActivity(new Intent(this, WebActivity.class)
                        .putExtra("url", new UmengConfigHelper().get(this, "SunshineInsurance")));
                break;
        }
        // super.OnClick runs for every id, after the cases here.
        super.OnClick(v);
    }

    /**
     * Both outcomes show a non-cancelable dialog whose button also finishes the activity; a status
     * other than "0" shows the server's error message instead of the success text.
     */
    void deleteCard() {
        (new DeleteBankCardTemplete()).getTemplete(this, bankcard.getId() + "", new DataCallback<MsgObj>() {
            @Override
            public void getData(MsgObj obj) {
                try {
                    if (obj.getStatus().equals("0")) {
                        (new AAlertDialog(BankDetailActivity.this)).setMessage("解绑成功").setCancelable(false)
                                .setButton("确定", new AAlertDialog.OnClickListener() {
                                    @Override
                                    public void Click(View view, Dialog dialog) {
                                        dialog.dismiss();
                                        finish();
                                    }
                                }).show();
                    } else {
                        (new AAlertDialog(BankDetailActivity.this)).setMessage(obj.getErrorMsg() + "").setCancelable(false)
                                .setButton("确定", new AAlertDialog.OnClickListener() {
                                    @Override
                                    public void Click(View view, Dialog dialog) {
                                        dialog.dismiss();
                                        finish();
                                    }
                                }).show();
                    }
                } catch (Exception e) {
                    // error() is empty, so an exception while reading the reply shows nothing to
                    // the user.
                    error();
                }
            }

            @Override
            public void error() {
            }
        }).execute();
    }

    void showDelete(Context context) {
        final AAlertEditDialog DeleteDialog = new AAlertEditDialog(context);
        DeleteDialog.setLeftButton("取消", null).setRightButton("确定", new AAlertDialog.OnClickListener() {
            @Override
            public void Click(View v, final Dialog alertDialog) {
                // An empty password only shows a toast and sends no login request.
                if (DeleteDialog.getEd().getText().toString().equals("")) {
                    Toast.makeText(BankDetailActivity.this,
                            "请输入登录密码", Toast.LENGTH_SHORT).show();
                } else {
                    LoginTemplete loginTemplete = new LoginTemplete();
                    (loginTemplete.getTemple(BankDetailActivity.this, DeleteDialog.getEd().getText().toString(),
                            new DataCallback<BaseMsg>() {
                                @Override
                                public void getData(BaseMsg obj) {
                                    try {
                                        // Status "0" dismisses the dialog before deleting. Status
                                        // "1014" shows the pwdwrong string, and any other failure
                                        // shows a toast with empty text.
                                        if (obj.getStatus().equals("0")) {
                                            alertDialog.dismiss();
                                            deleteCard();
                                        } else {
                                            String msg = "";
                                            if (obj.getStatus().equals("1014")) {
                                                msg = getString(R.string.pwdwrong);
                                            }
                                            Toast.makeText(BankDetailActivity.this, msg, Toast.LENGTH_SHORT).show();
                                        }
                                    } catch (Exception e) {

                                    }
                                }

                                @Override
                                public void error() {

                                }
                            })).execute();
                }
            }
        });
        DeleteDialog.show();
    }

    /**
     * Plain field holder for the card header views; it is not tied to list rows.
     */
    class ViewHolder {
        TextView name;
        TextView number;
        TextView info;
        ImageView img;
    }

}
