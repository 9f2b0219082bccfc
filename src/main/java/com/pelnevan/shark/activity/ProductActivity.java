/*
 * Shows a paged, pull-to-refresh list of products of one type, with the type and title taken from
 * the intent. Pull-down requests page 0, and pull-up requests mpage + 1 until mmaxpage is reached.
 * OnGetData stores the page count, replaces or appends the adapter rows and records the page
 * number. mtype is read by the listeners, so it must be set from the intent before any request
 * fires. checkUpdate decides on creation whether to start a load, and initviewinfo shows the
 * title.
 */
package com.pelnevan.shark.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.pelnevan.controller.f.ad;
import com.pelnevan.controller.view_controller.adapter.ProductAdapterBase;
import com.pelnevan.controller.view_controller.adapter.aq;
import com.pelnevan.model.entity.product.Products;
import com.pelnevan.model.entity.product.detels.product;
import com.pelnevan.model.runnable.b.ar;
import com.pelnevan.model.runnable.base.e;
import com.pelnevan.shark.R;
import com.pelnevan.view.dialog.WToast;

import java.util.List;

public class ProductActivity extends BaseActivity {
    /**
     * Both fields are set from the server's pager in OnGetData. While mmaxpage is 0 the count is
     * unknown, and pull-up then always asks for the next page.
     */
    public int mpage = 0;//记录当前页数
    public int mmaxpage = 0;//记录最大页数
    /**
     * Product type codes sent with each request. TYPE_Honour is used when the intent carries no
     * type.
     */
    public static final int TYPE_Honour = 3;
    public static final int TYPE_Soldout = 4;
    /**
     * Intent extra keys: _type holds the product type as an int, and _title holds the screen title
     * as a string.
     */
    public static String _type = "type";
    public static String _title = "title";
    int mtype = ProductActivity.TYPE_Honour;//产品类型
    String title = "理财产品";//标题
    RelativeLayout pag;
    PullToRefreshListView pull;
    aq pro;

    @Override
    public void OnClick(View v) {

        switch (v.getId()) {
            case R.id.title_button_back:
                finish();
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.ac_product);
        this.pag = (RelativeLayout) this.findViewById(R.id.pag);

        // The null guards on pull and pro keep the listener and adapter from being set up twice.
        if (this.pull == null) {
            this.pull = (PullToRefreshListView) this
                    .findViewById(R.id.contentlist2);
            this.pull
                    .setMode(com.handmark.pulltorefresh.library.PullToRefreshBase.Mode.BOTH);
            this.pull
                    .setOnRefreshListener(new OnRefreshListener2<ListView>() {

                        @Override
                        public void onPullDownToRefresh(
                                PullToRefreshBase<ListView> refreshView) {
                            OnRequestData(ProductActivity.this, 0,
                                    ProductActivity.this.mtype);

                        }

                        @Override
                        public void onPullUpToRefresh(
                                PullToRefreshBase<ListView> refreshView) {
                            //判断是否最大页数
                            if ((ProductActivity.this.mmaxpage != 0 && (ProductActivity.this.mpage + 1) > ProductActivity.this.mmaxpage)) {
                                // Example: on page 2 of 2, the next page 3 exceeds mmaxpage, so a
                                // no-more toast is shown and the refresh is ended instead of
                                // making a request.
                                new Handler().post(new Runnable() {

                                    @Override
                                    public void run() {

                                        new WToast().makeText(
                                                ProductActivity.this, "没有更多了",
                                                1000).show();
                                        ProductActivity.this.pull
                                                .onRefreshComplete();
                                    }
                                });

                            } else {

                                OnRequestData(ProductActivity.this,
                                        ProductActivity.this.mpage + 1,
                                        ProductActivity.this.mtype);
                            }
                        }
                    });

        }
        this.pull.onRefreshComplete();
        if (this.pro == null) {
            this.pro = new aq(
                    this,
                    this.pag.findViewById(R.id.home_nodata_img),
                    ProductAdapterBase.ProductStyle.Type_black);
            this.pull.setAdapter(this.pro);

        }
        // mtype is read after the listener is attached but before checkUpdate, so the first
        // refresh already uses the intent's type.
        try {
            this.mtype = this.getIntent()
                    .getIntExtra(ProductActivity._type, ProductActivity.TYPE_Honour);
        } catch (Exception e) {
        }

        try {
            // An absent extra yields null, which keeps the default title.
            String t = this.getIntent().getStringExtra(ProductActivity._title);
            if (t != null) {
                this.title = t;
            }
        } catch (Exception e) {
        }
        this.checkUpdate();
        this.initviewinfo();
    }

    private void checkUpdate() {
        // A load starts when the list is empty or when new ad(this, "productlist").IsMoreThan()
        // returns true. Otherwise the rows already shown are kept.
        if (this.pro.getCount() == 0 || new ad(this,
                "productlist").IsMoreThan()) {
            // Paging restarts from the first page.
            mpage = 0;

            this.pull.setRefreshing();

        }
    }

    /**
     * The parameters mpage and mtype shadow the fields, so the request uses the values passed in.
     * mpage is also handed to OnGetData to choose between replacing and appending.
     */
    final void OnRequestData(ProductActivity activity, final int mpage,
                             final int mtype) {
        new ar().getTemplete(activity, mpage, mtype, new e<Products>() {

            @Override
            public void getData(Products products) {
                try {
                    // Any exception while applying the reply, such as a non-numeric page count, is
                    // printed and passed to error. The refresh indicator is ended either way.
                    ProductActivity.this.OnGetData(products, mpage);
                } catch (Exception e) {
                    e.printStackTrace();
                    this.error();
                }
                ProductActivity.this.pull.onRefreshComplete();

            }

            @Override
            public void error() {

            }
        }).execute();
    }

    final void OnGetData(Products l, int page) {
        // This parse has no try of its own, so a bad page count throws out of OnGetData before any
        // rows change.
        this.mmaxpage = Integer.parseInt(l.getPager().getPageCount());
        List<product> list = l.getPager().getList();
        if (list != null) {

            // Only an explicit page 0 replaces the rows. Page 1 and later pages append.
            if (page == 0) {
                pro.setData(list);
            } else {
                pro.addData(list);
            }

            try {
                // mpage changes only when the list is non-null, so a reply without a list leaves
                // paging where it was.
                this.mpage = Integer.parseInt(l.getPager().getPageNumber());
            } catch (Exception e) {
            }
        }
    }


    private void initviewinfo() {
        TextView titleView = (TextView) this.findViewById(R.id.title_TextView_mid);
        titleView.setText(this.title);
    }

    public int getMtype() {
        return mtype;
    }

}
