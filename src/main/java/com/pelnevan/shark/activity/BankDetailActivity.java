/*
 * Shows one bank card passed in as JSON under the _bankcards extra, lists its financing products
 * and controls unbinding. onCreate parses the card, blanks the views, then fills them and starts a
 * bg request. Its result, through CompleteDLL, loads the product list and decides whether the
 * unbind button is enabled. Unbinding takes two steps: showDelete checks the login password with a
 * y request, and only a "0" status leads to deleteCard. deleteCard sends the bj request and
 * finishes the screen once its result dialog is confirmed.
 */
package com.pelnevan.shark.activity;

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

import com.alibaba.fastjson.JSON;
import com.pelnevan.controller.f.ae;
import com.pelnevan.controller.f.c;
import com.pelnevan.controller.f.t;
import com.pelnevan.controller.view_controller.adapter.w;
import com.pelnevan.model.entity.CanUnBindCard;
import com.pelnevan.model.entity.MsgObj;
import com.pelnevan.model.entity.bankcards;
import com.pelnevan.model.entity.base.BaseMsg;
import com.pelnevan.model.runnable.b.bg;
import com.pelnevan.model.runnable.b.bj;
import com.pelnevan.model.runnable.b.y;
import com.pelnevan.model.runnable.base.e;
import com.pelnevan.shark.R;
import com.pelnevan.view.dialog.AAlertEditDialog;

import cry.dialog.AAlertDialog;

/**
 * 银行卡详情
 */
public class BankDetailActivity extends BaseActivity {
    /**
     * Intent extra key holding the card as a JSON string, which initData parses back into
     * bankcard.
     */
    public static final String _bankcards = "_bankcards";
    /**
     * 底部全局布局
     */
    LinearLayout bottom;

    /**
     * 删除框
     */
    Button unbund;

    /**
     * 金融产品列表
     */
    ListView listView;

    /**
     * Stays null if the extra is missing or does not parse; the later lookups each have their own
     * try block, so the screen then shows blank fields.
     */
    private bankcards bankcard = null;

    /**
     * 赋值工具
     */
    ViewHolder holder = new ViewHolder();

    /**
     * 适配器
     */
    w financingAdapter = null;

    /**
     * Called from the bg callback. The product list and the unbind flag are set in separate try
     * blocks, so a missing list still lets the flag apply. An unbindable value of "0" disables the
     * button and any other value enables it, while a null value leaves the earlier state.
     */
    final void CompleteDLL(CanUnBindCard obj) {
        try {
            financingAdapter.setData(obj.getFinancingList());
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (obj.getUnbindable().equals("0")) {
                setUnbundEnble(false);
            } else {
                setUnbundEnble(true);
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    /**
     * 初始化数据
     */
    private void initData() {
        try {
            bankcard = JSON
                    .parseObject(getIntent().getStringExtra(_bankcards), bankcards.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化界面
     */
    private void initView() {
        listView = (ListView) findViewById(R.id.list);
        bottom = (LinearLayout) findViewById(R.id.bottom);
        unbund = (Button) findViewById(R.id.delete_bank);

        holder.name = (TextView) findViewById(R.id.name);
        holder.number = (TextView) findViewById(R.id.number);
        holder.info = (TextView) findViewById(R.id.info);
        holder.img = (ImageView) findViewById(R.id.image);

        // Fields start blank and the bottom layout hidden until invateView fills them.
        holder.name.setText("");
        holder.number.setText("");
        holder.info.setText("");
        holder.img.setImageDrawable(null);
        bottom.setVisibility(View.GONE);
    }

    /**
     * Fills the card fields, reuses the adapter if one already exists, then starts the request
     * that decides whether unbinding is allowed.
     */
    private void invateView() {
        // 银行卡信息
        try {
            holder.name.setText(bankcard.getBankName());
        } catch (Exception e) {
        }
        try {
            // The number text is what t.replece returns for the card number, not the raw value.
            holder.number.setText(t.replece(bankcard.getCardNumber()));
        } catch (Exception e1) {
        }
        try {
            holder.info.setText(bankcard.getMaxPayInfo());
        } catch (Exception e1) {
        }
        // 加载图标
        try {
            holder.img.setImageResource(c.getDrawable(bankcard.getBankCode()));
        } catch (Exception e1) {
        }
        // 显示 金融服务器， 是否有可以解绑
        if (financingAdapter == null) {
            financingAdapter = new w(this);
        }
        listView.setAdapter(financingAdapter);

        // 数据刷新
        try {
            // A null bankcard makes getId throw here; the catch absorbs it, so no request is sent
            // and the button stays disabled.
            new bg().getTemplete(this, bankcard.getId(), new e<CanUnBindCard>() {

                @Override
                public void error() {

                }

                @Override
                public void getData(CanUnBindCard t) {
                    CompleteDLL(t);
                }
            }).execute();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 默认设置为不可点， 后台回调决定可以不可以
        setUnbundEnble(false);
        // setUnbundEnble(false) has just made the bottom layout visible; hiding it again here
        // makes the default a disabled button with no bottom layout.
        bottom.setVisibility(View.GONE);
    }

    /**
     * 设置解绑按钮是否可以点
     *
     * @param enble true 表示可以点击
     */
    private void setUnbundEnble(boolean enble) {
        // Bottom layout visibility is the opposite of the button state: an enabled button hides it
        // and a disabled one shows it. Enabled text uses 0xffff6f42, disabled text 0xff969696.
        if (enble) {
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
            case R.id.delete_bank:
                // 解绑银行卡
                showDelete(BankDetailActivity.this);
                break;
            case R.id.title_right:
                // 弹出阳光人寿
                startActivity(new Intent(BankDetailActivity.this, WebActivity.class).putExtra(
                        "url", new ae().get(BankDetailActivity.this, "SunshineInsurance")));
                break;

        }
        // The base handler runs after this switch for every click, including the two handled
        // above.
        super.OnClick(v);
    }

    /**
     * 解绑银行卡
     */
    void deleteCard() {
        // The card id is sent as a string. Both outcomes show a non-cancelable dialog whose button
        // closes it and finishes the screen; on failure that dialog shows the server's error
        // message.
        new bj().getTemplete(this, bankcard.getId() + "", new e<MsgObj>() {
            @Override
            public void error() {
            }

            @Override
            public void getData(MsgObj t) {
                try {
                    // 成功就提示成功
                    if (t.getStatus().equals("0")) {
                        new AAlertDialog(BankDetailActivity.this).setMessage("解绑成功")
                                .setCancelable(false)
                                .setButton("确定", new AAlertDialog.OnClickListener() {
                                    @Override
                                    public void Click(View view, Dialog dialog) {
                                        dialog.dismiss();
                                        finish();
                                    }
                                }).show();
                    } else {
                        new AAlertDialog(BankDetailActivity.this).setMessage("" + t.getErrorMsg())
                                .setCancelable(false)
                                .setButton("确定", new AAlertDialog.OnClickListener() {
                                    @Override
                                    public void Click(View view, Dialog dialog) {
                                        dialog.dismiss();
                                        finish();
                                    }
                                }).show();
                    }
                } catch (Exception e) {
                    // An exception while reading the result goes to error(), which does nothing,
                    // so no dialog appears.
                    error();
                }
            }
        }).execute();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bank2);
        initData();
        initView();
        invateView();
    }

    /**
     * 显示解绑银行卡的对话框
     *
     * @param mContext 上下文
     */
    void showDelete(final Context mContext) {
        // The dialog's edit field collects the login password; the left button has no listener.
        final AAlertEditDialog alert = new AAlertEditDialog(mContext);

        alert.setLeftButton("取消", null)
                .setRightButton("确定", new AAlertDialog.OnClickListener() {
                    @Override
                    public void Click(View view, final Dialog dialog) {
                        // An empty field only shows a toast and leaves the dialog open.
                        if (alert.getEd().getText().toString().equals("")) {
                            Toast.makeText(BankDetailActivity.this, "请输入登录密码",
                                    Toast.LENGTH_SHORT).show();
                        } else {

                            e<BaseMsg> te = new e<BaseMsg>() {
                                @Override
                                public void getData(BaseMsg t) {
                                    // 输入密码是否正确， 如果密码正确哟就进行删除绑定卡的操作
                                    try {
                                        // Only status "0" closes the dialog and starts the unbind.
                                        // Status "1014" shows the wrong-password string; any other
                                        // status shows an empty toast, and the dialog stays open
                                        // in both cases.
                                        if (t.getStatus().equals("0")) {
                                            dialog.dismiss();
                                            deleteCard();
                                        } else {
                                            String msg = "";
                                            if (t.getStatus().equals("1014")) {
                                                msg = getString(R.string.errot_user_password);
                                            }

                                            Toast.makeText(
                                                    BankDetailActivity.this,
                                                    msg,
                                                    Toast.LENGTH_SHORT).show();
                                        }
                                    } catch (Exception e2) {

                                    }
                                }

                                @Override
                                public void error() {
                                }
                            };

                            // Sends the typed password for checking; the response goes to te
                            // above.
                            new y().getTemple(BankDetailActivity.this,
                                    alert.getEd().getText().toString(), te).execute();
                        }
                    }
                });
        alert.show();
    }

    /**
     * 用户持有view 的封装 避免重复
     */
    class ViewHolder {
        // 银行卡
        TextView name;
        TextView number;
        TextView info;
        ImageView img;
    }

}
