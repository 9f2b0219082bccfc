/*
 * Shows a paged product list whose product type and title come from the launching intent.
 * OnRequestData fetches one page for a type and passes the result to OnGetData, which replaces or
 * appends adapter rows and records the page counters. Pull-down reloads page 0, and pull-up
 * requests the next page until mmaxpage is reached. When the screen opens, checkUpdate reloads
 * only if the adapter is empty or RateLimiter reports true for the "productlist" key. onCreate
 * must read the type from the intent before calling checkUpdate, or the first request would use
 * the default type.
 */
package author.pelnevan.shark.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import author.pelnevan.controller.adapter.ProductAdapterBase.ProductStyle;
import author.pelnevan.controller.adapter.ReversedProductAdapter;
import author.pelnevan.controller.util.RateLimiter;
import author.pelnevan.model.entity.product.Products;
import author.pelnevan.model.entity.product.detels.product;
import author.pelnevan.model.runnable.callback.DataCallback;
import author.pelnevan.model.runnable.templete.ProductsTemplete;
import author.pelnevan.shark.R;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.List;

public class ProductActivity extends BaseActivity {
    /**
     * TYPE_Honour, with a value of 3, is the default type when the intent carries none.
     */
    public static final int TYPE_Honour = 3;
    public static final int TYPE_Soldout = 4;
    /**
     * Public extra keys that callers use for the product type and the screen title.
     */
    public static String _type = "type";
    public static String _title = "title";
    ReversedProductAdapter pro;
    RelativeLayout pag;
    PullToRefreshListView pull;
    /**
     * Page number taken from the last response; pull-up asks for mpage + 1.
     */
    public int mpage = 0;
    /**
     * Page count from the last response; 0 lets pull-up keep requesting.
     */
    public int mmaxpage = 0;
    int mtype = TYPE_Honour;
    String title = "理财产品";


    /**
     * page and ftype are final so the callback can pass the requested page on to OnGetData.
     */
    final void OnRequestData(ProductActivity act, final int page, final int ftype) {
        ProductsTemplete temple = new ProductsTemplete();
        temple.getTemplete(act, page, ftype, new DataCallback<Products>() {

            @Override
            public void getData(Products product) {
                try {
                    // A parse failure in OnGetData is caught here and routed to error(), and
                    // onRefreshComplete still runs afterwards.
                    OnGetData(product, page);
                } catch (Exception e) {
                    e.printStackTrace();
                    error();
                }
                pull.onRefreshComplete();
            }

            @Override
            public void error() {
                pull.onRefreshComplete();
            }
        }).execute();
    }

    final void OnGetData(Products product, int page) {
        // Unlike the page number below, a bad page count is not caught here and propagates to the
        // caller's catch.
        mmaxpage = Integer.parseInt(product.getPager().getPageCount());
        List<product> list = product.getPager().getList();
        // A null list leaves the rows and mpage unchanged.
        if (list != null) {
            // Replace or append is decided by the requested page, not by the page number in the
            // reply: a request for page 0 replaces the rows, while a request for page 2 appends.
            if (page == 0) {
                pro.setData(list);
            } else {
                pro.addData(list);
            }

            try {
                mpage = Integer.parseInt(product.getPager().getPageNumber());
            } catch (Exception e) {
            }
        }
    }

    private void checkUpdate() {// 检测产品根据时间判断是不是需要更新列表
        // Example: an empty adapter always reloads; with rows already shown, a reload happens only
        // when IsMoreThan returns true.
        if (pro.getCount() == 0 || (new RateLimiter(this, "productlist")).IsMoreThan()) {
            mpage = 0;
            // Shows the refresh indicator and then requests page 0 directly.
            pull.setRefreshing();
            OnRequestData(this, 0, mtype);
        }
    }

    private void initviewinfo() {
        ((TextView) findViewById(R.id.tmp_txt_title)).setText(title);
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

    public int getMtype() {
        return mtype;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product);

        pag = (RelativeLayout) findViewById(R.id.pag);

        // Binds the list view and its listeners only when pull has not been set yet.
        if (pull == null) {
            /**
             * 绑定listview
             */
            pull = (PullToRefreshListView) findViewById(R.id.list);
            pull.setMode(Mode.BOTH);
            pull.setOnRefreshListener(new OnRefreshListener2<ListView>() {

                @Override
                public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                    OnRequestData(ProductActivity.this, 0, mtype);
                }

                @Override
                public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

                    // Example: mpage 1 with mmaxpage 2 requests page 2; mpage 2 with mmaxpage 2
                    // shows the no-more toast.
                    if (mmaxpage == 0 || mpage + 1 <= mmaxpage) {

                        OnRequestData(ProductActivity.this, (mpage + 1), mtype);
                    } else {// 拿到最后一页时停止刷新并提示
                        // Posts the toast and onRefreshComplete to a new Handler instead of
                        // running them inside the listener call.
                        new Handler().post(new Runnable() {

                            @Override
                            public void run() {
                                Toast.makeText(ProductActivity.this, "没有更多了", Toast.LENGTH_SHORT).show();
                                pull.onRefreshComplete();
                            }
                        });
                    }
                }
            });

        }

        /**
         *初始化listview的 数据
         */
        pull.onRefreshComplete();
        if (pro == null) {
            // The adapter receives the layout's nodata view along with a display style.
            pro = new ReversedProductAdapter(this, pag.findViewById(R.id.nodata), ProductStyle.Type_black);
            pull.setAdapter(pro);
        }

		/**
         * 从启动参数拿到启动的类型
		 */
        try {
            // Without an extra the default TYPE_Honour is kept; this value is used by checkUpdate
            // and by every later pull.
            mtype = getIntent().getIntExtra(_type, TYPE_Honour);

        } catch (Exception e) {

        }
        // The default title is replaced only when a non-null title extra is present.
        try {
            String extraTitle = getIntent().getStringExtra(_title);
            if (extraTitle != null) {
                title = extraTitle;
            }
        } catch (Exception e) {

        }
        // Runs after mtype and title are read, so both the first request and the header text use
        // the intent's values.
        checkUpdate();
        initviewinfo();
    }

}
