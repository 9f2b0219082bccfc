/*
 * Shows a paged, pull-to-refresh list of income records with a total income figure, filtered by a
 * time range chosen from a drop-down. Every load goes through refresh, whose callback hands
 * results to DealData. DealData updates page, maxpage, the adapter and the total text, and
 * DealComplete then toggles the empty image and ends the refresh indicator. The days field is
 * shared state: the range popup writes it, and onResume, pull-down and pull-up all read it, so
 * later loads keep a changed range. initview must run before initAdapter, because initAdapter uses
 * pull and select.
 */
package com.pelnevan.shark.activity;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.pelnevan.controller.e.c;
import com.pelnevan.controller.f.j;
import com.pelnevan.controller.f.k;
import com.pelnevan.controller.view_controller.adapter.bf;
import com.pelnevan.model.entity.TotalAssets;
import com.pelnevan.model.runnable.b.m;
import com.pelnevan.model.runnable.base.e;
import com.pelnevan.shark.R;
import com.pelnevan.view.BasePopupWindows;
import com.pelnevan.view.dialog.WToast;

import cry.dialog.AAlertDialog;

public class MyIncomeActivity extends BaseActivity {

    RelativeLayout select;
    PullToRefreshListView pull;
    /**
     * Adapter created once in initAdapter. DealData replaces its rows for a first page and appends
     * them for later pages, and its row count decides whether the empty image shows.
     */
    bf total;
    TextView select_text;
    //总收益金额
    TextView text_income;

    /**
     * Both fields are overwritten from the server's pager in DealData. While maxpage is 0 the page
     * count is unknown, and pull-up then always requests the next page.
     */
    public int page = 0;//记录当前页数
    public int maxpage = 0;//记录最大页数

    /**
     * Range sent with each request: -1 for the first popup option, 7 or 30 for the others. Because
     * -1 is the start value, the first option is highlighted when the popup first opens.
     */
    int days = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_myincome);
        initview();
        initAdapter();
    }

    @Override
    protected void onDestroy() {
        page = 0;//记录当前页数
        maxpage = 0;//记录最大页数
        super.onDestroy();
    }

    @Override
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.title_button_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-requests the first page with the current range each time the screen comes to the
        // front.
        this.refresh(0, this.days);
    }


    //请求数据成功返回
    final void DealData(TotalAssets st) {
        //首先处理错误信息
        try {
            // A status other than "0" counts as a server error. The message is shown in a dialog,
            // and DealComplete(-1) ends the refresh without touching the list.
            if (!st.getStatus().equals("0")) {
                new AAlertDialog(this).setMessage("" + st.getErrorMsg())
                        .setButton("确定", null).show();
                this.DealComplete(-1);
                return;
            }
        } catch (Exception e) {
        }
        //处理最大页数
        try {
            // Each pager field is parsed in its own try, so a missing or non-numeric value keeps
            // the previous maxpage or page instead of stopping the rest of the update.
            this.maxpage = Integer.parseInt(st.getPager().getPageCount());
        } catch (Exception e) {
        }
        //处理页数
        try {
            this.page = Integer.parseInt(st.getPager().getPageNumber());
        } catch (Exception e) {
        }
        //设置数据
        if (this.page <= 1) {
            // Pages 0 and 1 both count as the first page, so the list is replaced. For example, a
            // reply with page number 3 appends its rows instead.
            try {
                this.total.setData(st.getPager().getList());
            } catch (Exception e) {

            }
        } else {
            try {
                this.total.addData(st.getPager().getList());
            } catch (Exception e) {

            }
        }

        try {
            // The total is set even when the list step failed, because each step has its own try.
            this.text_income.setText(k.format_thousands_decimal2(st.getIncome()));
        } catch (Exception e) {
        }
        //处理完成
        this.DealComplete(total.getCount());
    }

    //处理完成
    final void DealComplete(int count) {
        // count is the adapter's row count after a reply, or -1 on failure. -1 matches neither
        // branch, so a failed load leaves the empty image as it was.
        if (count == 0)
            this.setDataNullImgVisible(true);
        else if (count > 0)
            this.setDataNullImgVisible(false);//不能让空图片显示
        // Every path, including errors, must reach this call, or the pull-to-refresh header stays
        // in its loading state.
        this.pull.onRefreshComplete();
    }

    //请求服务器,更新数据
    final void refresh(int pager, int days) {
        // pager is the page to request, with 0 meaning a fresh load. The callback sends a result
        // to DealData, and on failure it constructs c and then calls DealComplete(-1).
        new m().getTemple(MyIncomeActivity.this, pager, days, new e<TotalAssets>() {

            @Override
            public void getData(TotalAssets t) {
                DealData(t);
            }

            @Override
            public void error() {
                new c(MyIncomeActivity.this);
                DealComplete(-1);
            }
        }).execute();
    }

    private void initAdapter() {
        this.setDataNullImgVisible(false);//不能让空图片显示
        // The null check keeps the adapter and listener from being set up twice. Mode.BOTH enables
        // both pull-down reload and pull-up paging.
        if (total == null) {
            total = new bf(MyIncomeActivity.this);
            pull.setAdapter(total);
            pull.setMode(com.handmark.pulltorefresh.library.PullToRefreshBase.Mode.BOTH);
            pull.setOnRefreshListener(new OnRefreshListener2<ListView>() {

                @Override
                public void onPullDownToRefresh(
                        PullToRefreshBase<ListView> refreshView) {
                    refresh(0, days);

                }


                @Override
                public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

                    // Example: with page 3 and maxpage 3, 3 + 1 = 4 > 3, so the toast is shown and
                    // no request is made. When maxpage is 0 the check is skipped and page + 1 is
                    // requested.
                    if ((maxpage != 0 && (page + 1) > maxpage)) {//判断是否最大页数
                        // The toast and onRefreshComplete are posted, so they run after this
                        // callback returns rather than inside it.
                        new Handler().post(new Runnable() {

                            @Override
                            public void run() {
                                new WToast().makeText(MyIncomeActivity.this, "没有更多了", 1000).show();
                                pull.onRefreshComplete();
                            }
                        });

                        return;
                    }
                    refresh(page + 1, days);
                }
            });
        }
        this.pull.setRefreshing();
        this.select.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(final View v) {
                // A new popup is built on each tap of the range selector. Its buttons set days,
                // copy their label into select_text, reset paging and reload before dismissing.
                BasePopupWindows base = new BasePopupWindows(MyIncomeActivity.this, R.layout.pop_myincome) {

                    public View.OnClickListener getClic() {
                        return new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                switch (v.getId()) {
                                    case R.id.pop_myincome_button1:
                                        days = -1;

                                        break;
                                    case R.id.pop_myincome_button2:
                                        days = 7;
                                        break;
                                    case R.id.pop_myincome_button3:
                                        days = 30;
                                        break;
                                }
                                // The label comes from the pressed button, so the selector text
                                // matches the popup option exactly.
                                select_text.setText(((Button) v).getText().toString());

                                // Resetting page to 0 makes DealData treat the reply as a first
                                // page and replace the previous range's rows.
                                page = 0;
                                refresh(page, days);

                                dismiss();
                            }
                        };
                    }

                    @Override
                    protected void onCreate(View view) {
                        Button b1 = (Button) view.findViewById(R.id.pop_myincome_button1);
                        Button b2 = (Button) view.findViewById(R.id.pop_myincome_button2);
                        Button b3 = (Button) view.findViewById(R.id.pop_myincome_button3);
                        b1.setOnClickListener(this.getClic());
                        b2.setOnClickListener(this.getClic());
                        b3.setOnClickListener(this.getClic());
                        //高亮当前选中的时间范围
                        switch (days) {
                            case -1:
                                b1.setTextColor(0xffff6f42);
                                break;
                            case 7:
                                b2.setTextColor(0xffff6f42);
                                break;
                            case 30:
                                b3.setTextColor(0xffff6f42);
                                break;
                        }
                        super.onCreate(view);
                    }

                };
                base.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
                base.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                base.setOnDismissListener(new PopupWindow.OnDismissListener() {

                    @Override
                    public void onDismiss() {

                        // Rotates the arrow back to 0, undoing the 0-to-180 turn started when the
                        // popup opened. This runs however the popup is dismissed.
                        ObjectAnimator.ofFloat((ImageView) v.findViewById(R.id.img_select), "rotation", 0).setDuration(300).start();

                    }
                });
                base.showAsDropDown(v);

                ObjectAnimator.ofFloat((ImageView) v.findViewById(R.id.img_select), "rotation", 0, 180).setDuration(300).start();
            }
        });
    }

    private void initview() {
        this.select = (RelativeLayout) findViewById(R.id.select);
        this.pull = (PullToRefreshListView) findViewById(R.id.select_ListView1);
        this.select_text = (TextView) findViewById(R.id.select_text);
        this.text_income = (TextView) findViewById(R.id.text_income);
        this.text_income.setTypeface(j.getFont(this));
    }

}
