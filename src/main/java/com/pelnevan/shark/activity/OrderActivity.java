/*
 * Lists the user's trades in a pull-to-refresh list that reloads everything on pull-down.
 * OnRequestData fetches the trades and fills the adapter when the status is "0". On every outcome
 * it ends the refresh indicator and calls DealComplete, which switches the empty image and the
 * background colour by row count. initview must run before initdata, because initdata attaches the
 * listener to the bound list and starts the first request.
 */
package com.pelnevan.shark.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.pelnevan.controller.view_controller.adapter.aj;
import com.pelnevan.model.entity.trades;
import com.pelnevan.model.entity.tradesObj;
import com.pelnevan.model.runnable.b.am;
import com.pelnevan.model.runnable.base.e;
import com.pelnevan.shark.R;

import java.util.List;

public class OrderActivity extends BaseActivity {
    LinearLayout title;
    PullToRefreshListView list;
    aj order = null;
    RelativeLayout real;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.ac_order);
        this.initview();
        this.initdata();
    }

    @Override
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.title_button_back:
                finish();
                break;
        }
    }

    /**
     * The row count falls back to 0 if the adapter cannot be read. An empty or failed load
     * therefore shows the empty image on a grey background, and any rows give a white background.
     */
    final void DealComplete() {
        int count = 0;
        try {
            count = this.order.getCount();
        } catch (Exception e) {
        }
        if (count == 0) {
            this.setDataNullImgVisible(true);
        } else {
            this.setDataNullImgVisible(false);
        }
        if (count == 0) {
            real.setBackgroundColor(0xffe4e4e4);
        } else
            real.setBackgroundColor(0xffffffff);
    }


    final void OnRequestData() {
        new am().getTemplete(this, new e<tradesObj>() {


            @Override
            public void getData(tradesObj t) {
                try {
                    // Only status "0" replaces the rows. Otherwise the earlier rows stay and the
                    // server's message is shown as a long toast.
                    if (t.getStatus().equals("0")) {
                        List<trades> list = t.getTrades();
                        OrderActivity.this.order.setData(list);
                    } else {
                        error();
                        Toast.makeText(OrderActivity.this, "" + t.getErrorMsg(), Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    // A null status, or any other exception while reading the reply, goes to error
                    // instead of escaping the callback.
                    error();
                }
                list.onRefreshComplete();
                OrderActivity.this.DealComplete();

            }

            @Override
            public void error() {
                list.onRefreshComplete();
                OrderActivity.this.DealComplete();
            }
        }).execute();
    }

    private void initdata() {
        this.list.setAdapter(new aj(this));

        // order is the adapter that later setData calls fill, so it must be the one attached to
        // the list.
        this.order = new aj(this);
        this.list.setAdapter(order);

        //pulllistview下拉更新和上拉加载
        OnRefreshListener2<ListView> listener2 = new OnRefreshListener2<ListView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                OnRequestData();
            }

            // Pull-up makes no request: the trades come from a single call that takes no page
            // number.
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

            }
        };
        this.list.setOnRefreshListener(listener2);
        this.setDataNullImgVisible(false);
        // The first load starts as soon as the screen is created.
        this.OnRequestData();
    }

    private void initview() {
        this.title = (LinearLayout) findViewById(R.id.title_TextView_mid);
        this.list = (PullToRefreshListView) findViewById(R.id.contentlist2);
        this.real = (RelativeLayout) findViewById(R.id.real);
    }
}
