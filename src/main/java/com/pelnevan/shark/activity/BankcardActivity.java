/*
 * Lists the user's bank cards and offers adding one. Each onResume looks up the views once, hides
 * the card layout and sends an o request. Its callback, getBankCard, fills the adapter and shows
 * the card layout when there is at least one card, or the no-data image otherwise. It then picks
 * the empty-list message according to whether the stored user's id card is empty.
 */
package com.pelnevan.shark.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.pelnevan.controller.f.ae;
import com.pelnevan.controller.f.af;
import com.pelnevan.controller.view_controller.adapter.i;
import com.pelnevan.model.entity.BankCardObj;
import com.pelnevan.model.runnable.b.o;
import com.pelnevan.model.runnable.base.e;
import com.pelnevan.shark.R;

/**
 * 银行卡列表
 */
public class BankcardActivity extends BaseActivity {
    /**
     * 布局
     */
    LinearLayout line;

    /**
     * 列表
     */
    ListView list;

    /**
     * 适配器
     */
    i ada = null;
    /**
     * 没有绑定银行卡 提示信息
     */
    TextView bank_null_text;
    /**
     * 获取银行卡信息
     */
    final void getBankCard(BankCardObj t) {
        // Filling the adapter and switching visibility are separate try blocks, so a null card
        // list still reaches checkbanknullInfo.
        try {
            // 添加数据到适配器中
            ada.setData(t.getBankcards());
        } catch (Exception e) {
        }
        // 如果数据大于0， 是绑定列表显示 详情
        try {
            if (list != null) {
                if (t.getBankcards().size() > 0) {
                    getImg_data_null().setVisibility(View.GONE);
                    line.setVisibility(View.VISIBLE);
                } else {
                    // 数据为空是
                    getImg_data_null().setVisibility(View.VISIBLE);
                    line.setVisibility(View.GONE);
                }
            } else {
                getImg_data_null().setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
        }

        // 如果身份证号码空～
        checkbanknullInfo();
    }

    /**
     * 更新无银行卡信息
     */
    private void checkbanknullInfo() {
        try {
            // Appending "" turns a null id card into the text "null", so only a stored empty
            // string selects null_banks_error_1; for example, a user whose id card is null gets
            // null_banks_error.
            String bankcard = new af(this).getUser()
                    .getIdCard() + "";
            if (bankcard.equals(""))
                bank_null_text.setText(getResources().getString(R.string.null_banks_error_1));
            else
                bank_null_text.setText(getResources().getString(R.string.null_banks_error));
        } catch (Exception e) {
        }
    }

    /**
     * 初始化数据
     */
    private void initdata() {
        new o().getTemplete(this, new e<BankCardObj>() {

            @Override
            public void getData(BankCardObj t) {
                try {
                    getBankCard(t);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void error() {

            }
        }).execute();
    }

    /**
     * 初始化view
     */
    private void initview() {
        // The null checks keep one adapter across resumes; only the first call creates and
        // attaches it.
        if (line == null)
            line = (LinearLayout) findViewById(R.id.cardinder);
        if (list == null)
            list = (ListView) findViewById(R.id.list);
        if (ada == null) {
            ada = new i(this);
            list.setAdapter(ada);
        }

        // Hidden on every resume until the request result shows whether any cards exist.
        line.setVisibility(View.GONE);

        bank_null_text = (TextView) findViewById(R.id.bank_null_text);
    }

    @Override
    public void OnClick(View v) {
        super.OnClick(v);
        switch (v.getId()) {
            case R.id.top_back:
                finish();
                break;
            case R.id.right:
                // 添加银行卡
                startActivity(new Intent().setClass(BankcardActivity.this, AddBankActivity.class));
                break;
            case R.id.title_right:
                // 弹出阳光人寿
                startActivity(new Intent(BankcardActivity.this, WebActivity.class).putExtra("url",
                        new ae().get(BankcardActivity.this, "SunshineInsurance")));
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bank);
    }

    @Override
    public void onResume() {
        // Views are prepared and the card list is reloaded each time the screen resumes.
        initview();
        initdata();
        super.onResume();
    }
}
