/*
 * Shows a paged asset report in a pull-to-refresh list, filtered by period. Each request goes
 * through l.getTemplete with a page number and the status filter. Every success callback ends in
 * Complete, which records the server's page counters in the static page and maxpage fields and
 * then either replaces or appends adapter rows. onResume resets page to 0 and reloads, pull-down
 * reloads the first page, and pull-up asks for page + 1 until maxpage is reached. The title bar
 * opens a popup whose buttons change status and restart the refresh. Because page and maxpage are
 * static, onDestroy zeroes them so a later instance does not inherit them.
 */
package com.pelnevan.shark.activity;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.pelnevan.controller.view_controller.adapter.bc;
import com.pelnevan.model.entity.TotalAssets;
import com.pelnevan.model.runnable.b.l;
import com.pelnevan.model.runnable.base.e;
import com.pelnevan.shark.R;
import com.pelnevan.view.BasePopupWindows;
import com.pelnevan.view.dialog.WToast;

/**
 * 资产报表
 *
 */
public class AssetsReportActivity extends BaseActivity {
    /**
     * 当前页
     */
    public static int page = 0;
    /**
     * 总页数
     */
    public static int maxpage = 0;
    /**
     * 总的资产
     */
    bc total;
    /**
     * 显示下拉的layout
     */
    RelativeLayout select;
    /**
     * 下拉刷新控件
     */
    PullToRefreshListView pull;
    /**
     * 下拉后的状态
     */
    int status = 0;
    /**
     * 状态title
     */
    TextView select_text;

    /**
     * Ends the refresh indicator first so it stops even when the response is an error or
     * malformed. On a non-"0" status it shows the error text and keeps the existing rows. Every
     * lookup has its own try block, so a null response or a missing pager just leaves page,
     * maxpage and the list unchanged before the empty check runs.
     */
    final void Complete(TotalAssets totalAssets) {
        pull.onRefreshComplete();
        // 错误信息回调
        try {
            if (!totalAssets.getStatus().equals("0")) {
                Toast.makeText(this, "" + totalAssets.getErrorMsg(), 1000).show();
                return;
            }
        } catch (Exception e1) {
        }

        try {
            // The page counters come from the pager's strings; if either is missing or not a
            // number, the previous value is kept.
            maxpage = Integer.parseInt(totalAssets.getPager().getPageCount());
        } catch (Exception e) {
        }
        try {
            page = Integer.parseInt(totalAssets.getPager().getPageNumber());
        } catch (Exception e) {
        }
        // 添加数据
        if (page <= 1) {
            // A returned page of 0 or 1 replaces the rows, so a pull-down or a filter change drops
            // older pages; for example, a response with pageNumber 3 is appended after the rows
            // pages 1 and 2 loaded.
            try {
                total.setData(totalAssets.getPager().getList());
            } catch (Exception e) {
            }
        } else {
            try {
                total.addData(totalAssets.getPager().getList());
            } catch (Exception e) {
            }
        }

        // 刷新界面
        if (total.getCount() == 0) {
            // Toggles the no-data image according to the row count after the merge above.
            setDataNullImgVisible(true);
        } else if (total.getCount() > 0) {
            setDataNullImgVisible(false);
        }
    }

    /**
     * 初始化view
     */
    private void initview() {
        // The title bar opens the filter popup, and the text view shows the label of the chosen
        // period.
        select = (RelativeLayout) findViewById(R.id.title);
        pull = (PullToRefreshListView) findViewById(R.id.list);
        select_text = (TextView) findViewById(R.id.text_select);
    }

    /**
     * 初始化后台请求信息， 并提供回调
     */
    private void getdata() {
        // Runs on every resume from the first page with the current status. It also re-registers
        // the filter click listener each time.
        new l().getTemplete(this, page, status, new e<TotalAssets>() {
            @Override
            public void error() {
            }

            @Override
            public void getData(TotalAssets t) {
                // Runs with the static page that onResume has just set to 0, so Complete replaces
                // the rows.
                Complete(t);
            }
        }).execute();

        // 弹出筛选
        select.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(final View v) {
                // A fresh popup is built on each tap; the only state it shares with the screen is
                // the status field.
                BasePopupWindows pop = new BasePopupWindows(AssetsReportActivity.this,
                        R.layout.window) {

                    @Override
                    protected void onCreate(View Popviews) {
                        Button mounth = (Button) Popviews.findViewById(R.id.mounth);
                        Button seson = (Button) Popviews.findViewById(R.id.seson);
                        Button half = (Button) Popviews.findViewById(R.id.half);
                        Button year = (Button) Popviews.findViewById(R.id.year);

                        mounth.setOnClickListener(getClic());
                        seson.setOnClickListener(getClic());
                        half.setOnClickListener(getClic());
                        year.setOnClickListener(getClic());
                        // 设置按钮的 颜色
                        switch (status) {
                            // Highlights the button matching the current status: 0 for mounth, 1
                            // for seson, 2 for half, 3 for year; any other value leaves all four
                            // uncolored.
                            case 0:
                                mounth.setTextColor(0xffff6f42);
                                break;
                            case 1:
                                seson.setTextColor(0xffff6f42);
                                break;
                            case 2:
                                half.setTextColor(0xffff6f42);
                                break;
                            case 3:
                                year.setTextColor(0xffff6f42);
                                break;
                        }
                        super.onCreate(Popviews);
                    }

                    // Returns a new listener on each call; all four buttons get the same logic,
                    // which maps the button id to a status value.
                    public android.view.View.OnClickListener getClic() {
                        return new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                // 查询后关闭弹出窗口
                                setDataNullImgVisible(false);
                                // Maps the tapped button to status 0 to 3, and the next step
                                // copies its label into the title text.
                                switch (v.getId()) {
                                    case R.id.mounth:
                                        status = 0;
                                        break;
                                    case R.id.seson:
                                        status = 1;
                                        break;
                                    case R.id.half:
                                        status = 2;
                                        break;
                                    case R.id.year:
                                        status = 3;
                                        break;

                                }
                                select_text.setText(((Button) v).getText().toString());

                                // Resetting page before the refresh makes the reload start at the
                                // first page, so Complete replaces rather than appends the rows of
                                // the previous period.
                                page = 0;// 还原页数

                                // Puts the list into its refreshing state so the refresh listener
                                // reloads with the new status; the popup then closes.
                                pull.setRefreshing();
                                dismiss();
                            }
                        };
                    }

                };
                pop.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
                pop.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

                pop.setOnDismissListener(new PopupWindow.OnDismissListener() {

                    @Override
                    public void onDismiss() {
                        // Rotates the arrow inside the tapped view back to 0 degrees, undoing the
                        // 0 to 180 turn started when the popup is shown.
                        ObjectAnimator.ofFloat((ImageView) v.findViewById(R.id.btn_more), "rotation",
                                0).setDuration(300).start();
                        // 指示器恢复箭头状态
                    }
                });

                // The popup is anchored below the tapped title bar.
                pop.showAsDropDown(v);

                ObjectAnimator.ofFloat((ImageView) v.findViewById(R.id.btn_more), "rotation", 0,
                        180).setDuration(300).start();
            }
        });

    }

    /**
     * 初始化数据适配器
     */
    private void initAdapter() {
        setDataNullImgVisible(false);
        // The adapter and refresh listener are created only once; later calls only hide the
        // no-data image.
        if (total == null) {
            total = new bc(this);
            pull.setAdapter(total);

            // BOTH enables pull-down to reload page 0 and pull-up to load the next page.
            pull.setMode(PullToRefreshBase.Mode.BOTH);

            pull.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2() {

                @Override
                public void onPullDownToRefresh(PullToRefreshBase refreshView) {
                    // 第一页的时候， 在第一进入和刷新是都需要加载数据
                    new l().getTemplete(AssetsReportActivity.this, 0, status,new e<TotalAssets>() {
                        @Override
                        public void error() {
                            // On failure only the refresh indicator is stopped; the rows and page
                            // counters stay as they were.
                            pull.onRefreshComplete();
                        }

                        @Override
                        public void getData(TotalAssets t) {
                            Complete(t);
                        }
                    }).execute();
                }

                @Override
                public void onPullUpToRefresh(PullToRefreshBase refreshView) {
                    // A maxpage of 0 means the page count is not known yet, so the next page is
                    // always requested. Otherwise, with maxpage 3 and page 3, for example, 4 > 3
                    // shows the no-more message instead.
                    if (maxpage != 0 && (page + 1) > maxpage) {
                        // The message and onRefreshComplete are posted rather than run inline, so
                        // they execute after this refresh callback has returned.
                        new Handler().post(new Runnable() {

                            @Override
                            public void run() {
                                WToast toast = new WToast();
                                toast.makeText(AssetsReportActivity.this, "没有更多了", 1000).show();
                                pull.onRefreshComplete();
                            }
                        });
                    } else {
                        // Requests the page after the last one Complete recorded; Complete appends
                        // the result when the returned number is above 1.
                        new l().getTemplete(AssetsReportActivity.this, page + 1, status,new e<TotalAssets>() {
                            @Override
                            public void error() {
                                pull.onRefreshComplete();
                            }

                            @Override
                            public void getData(TotalAssets t) {
                                Complete(t);
                            }
                        }).execute();
                    }
                }
            });
        }
    }

    @Override
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.top_back:
                // 返回
                finish();
                break;

            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.assets_report);
        initview();
        initAdapter();
        setDataNullImgVisible(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every return to the screen restarts from the first page before reloading.
        page = 0;
        getdata();
    }

    @Override
    protected void onDestroy() {
        // Clears the static counters so a new instance of this screen does not start from this
        // one's pages.
        page = 0;
        maxpage = 0;
        super.onDestroy();
    }
}
