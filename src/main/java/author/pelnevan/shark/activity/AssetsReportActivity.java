/*
 * Shows a paged, pull-to-refreshable list of asset records, filtered by a status and sorted in one
 * of two orders, fetched through AssetsReportTemplate. Every fetch passes the current page, status
 * and order to the template and routes the result into Complete. A fetch starts on resume, on a
 * sort tap, on a status pick from the popup, and on a pull down or up. Complete updates the static
 * page counters and either replaces or appends the adapter data. The ref listener asks for page 0
 * on a pull down and page+1 on a pull up until maxpage is reached, and onDestroy resets both
 * counters.
 */
package author.pelnevan.shark.activity;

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

import author.pelnevan.shark.R;
import author.pelnevan.controller.adapter.TotalAssetsAdapter;
import author.pelnevan.model.entity.TotalAssets;
import author.pelnevan.model.runnable.callback.DataCallback;
import author.pelnevan.model.runnable.templete.AssetsReportTemplate;
import author.pelnevan.view.BasePopupWindows;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class AssetsReportActivity extends BaseActivity {
    RelativeLayout select;
    PullToRefreshListView pull;
    TextView select_text;

    TextView tv_daoqi;
    TextView tv_goumai;

    View ll_daoqi;
    View ll_goumai;

    /**
     * Static, so it is shared by every instance of this activity. It holds the last page number
     * the server reported and is reset to 0 on resume, on destroy and on every filter or sort
     * change.
     */
    public static int page = 0;

    /**
     * Page count reported by the server; 0 means not yet known, which onPullUpToRefresh treats as
     * permission to ask for another page.
     */
    public static int maxpage = 0;

    TotalAssetsAdapter total;

    /**
     * Sort order sent with each request; ll_daoqi sets 2 and ll_goumai sets 1, and changeBackage
     * highlights the matching tab.
     */
    int order = 2;
    /**
     * Filter sent with each request; the values 0 to 3 follow the four popup buttons, starting
     * with 0 for btn_qb.
     */
    int status = 0;


    //设置数据
    final void Complete(TotalAssets assets) {
        // The spinner is stopped first, so it also ends when the status is not "0".
        pull.onRefreshComplete();
        if ("0".equals(assets.getStatus())) {
            try {
                // If the page count or page number fails to parse, the previous value stays in
                // place.
                maxpage = Integer.parseInt(assets.getPager().getPageCount());
            } catch (Exception e) {
            }

            try {
                page = Integer.parseInt(assets.getPager().getPageNumber());
            } catch (Exception e) {
            }
            // Page 1 or lower replaces the list and a later page appends to it; for example, a
            // reply reporting page 3 adds its items after those already shown.
            if (page <= 1) {
                try {
                    total.setData(assets.getPager().getList(),order);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    total.addData(assets.getPager().getList(),order);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The empty-state image follows the adapter's total count after the merge, not just
            // the size of this reply.
            if (total.getCount() == 0) {
                setDataNullImgVisible(true);
            } else if (total.getCount() > 0) {
                setDataNullImgVisible(false);
            }
        } else {
            // Any status other than "0" shows the error message; the + "" turns a null message
            // into the text "null" instead of throwing.
            Toast.makeText(this, assets.getErrorMsg() + "", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_assetsreport);
        initview();
        initAdapter();
        // The first fetch is not made here but in onResume, which runs after onCreate.
        setDataNullImgVisible(false);
    }

    @Override
    protected void onDestroy() {
        // The static counters are cleared so a later instance does not start from this screen's
        // paging.
        page = 0;
        maxpage = 0;
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the screen, reloading from the first page with the stored
        // status and order.
        page = 0;
        getdata();
    }

    private void initAdapter() {
        setDataNullImgVisible(false);
        if (total == null) {
            total = new TotalAssetsAdapter(this);
        }
        pull.setAdapter(total);
        // BOTH turns on pull down, which reloads, and pull up, which loads the next page; ref
        // handles both.
        pull.setMode(PullToRefreshBase.Mode.BOTH);
        pull.setOnRefreshListener(new ref());
    }

    private void initview() {
        select = (RelativeLayout) findViewById(R.id.select);
        pull = (PullToRefreshListView) findViewById(R.id.pull);
        select_text = (TextView) findViewById(R.id.select_text);

        tv_daoqi = (TextView) findViewById(R.id.tv_daoqi);
        tv_goumai = (TextView) findViewById(R.id.tv_goumai);

        ll_daoqi = findViewById(R.id.ll_daoqi);
        ll_goumai = findViewById(R.id.ll_goumai);

    }

    /**
     * Fetches page `page` with the current status and order, then attaches the status popup's
     * click handler to select.
     */
    private void getdata() {
        AssetsReportTemplate assetsReportTemplate = new AssetsReportTemplate();
        (assetsReportTemplate.getTemplete(AssetsReportActivity.this, page, status, order, new DataCallback<TotalAssets>() {
            @Override
            public void getData(TotalAssets obj) {
                Complete(obj);
            }

            @Override
            public void error() {
            }
        })).execute();
        select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                BasePopupWindows win = new BasePopupWindows(AssetsReportActivity.this, R.layout.pop_menu3) {
                    @Override
                    protected void onCreate(View contentView) {
                        Button btn_all = (Button) contentView.findViewById(R.id.btn_qb);
                        Button btn_notstart = (Button) contentView.findViewById(R.id.btn_htz);
                        Button btn_ing = (Button) contentView.findViewById(R.id.btn_jxz);
                        Button btn_end = (Button) contentView.findViewById(R.id.btn_yhk);
                        btn_all.setOnClickListener(getClic());
                        btn_notstart.setOnClickListener(getClic());
                        btn_ing.setOnClickListener(getClic());
                        btn_end.setOnClickListener(getClic());
                        // Colors the button that matches the current status, so the popup marks
                        // the active filter.
                        switch (status) {
                            case 0:
                                btn_all.setTextColor(0xffff6f42);
                                break;
                            case 1:
                                btn_notstart.setTextColor(0xffff6f42);
                                break;
                            case 2:
                                btn_ing.setTextColor(0xffff6f42);
                                break;
                            case 3:
                                btn_end.setTextColor(0xffff6f42);
                                break;
                        }
                        super.onCreate(contentView);
                    }

                    public View.OnClickListener getClic() {
                        return new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Stores the chosen status and shows the button's text in
                                // select_text. It then reloads from page 0 through the same path
                                // as a pull down, calling setRefreshing first so the spinner is
                                // visible while loading.
                                setDataNullImgVisible(false);
                                switch (v.getId()) {
                                    case R.id.btn_qb:
                                        status = 0;
                                        break;
                                    case R.id.btn_htz:
                                        status = 1;
                                        break;
                                    case R.id.btn_jxz:
                                        status = 2;
                                        break;
                                    case R.id.btn_yhk:
                                        status = 3;
                                        break;
                                }
                                select_text.setText(((Button) v).getText().toString());
                                page = 0;
                                pull.setRefreshing();
                                new ref().onPullDownToRefresh(pull);
                                dismiss();
                            }
                        };
                    }
                };
                win.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
                win.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                // Rotating the arrow back to 0 on dismiss undoes the 0-to-180 rotation started
                // when the popup opens.
                win.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        ImageView img = (ImageView) v.findViewById(R.id.img);
                        ObjectAnimator.ofFloat(img, "rotation", 0).setDuration(300).start();
                    }
                });
                win.showAsDropDown(v);
                ImageView img = (ImageView) v.findViewById(R.id.img);
                ObjectAnimator.ofFloat(img, "rotation", 0, 180).setDuration(300).start();
            }
        });
    }


    @Override
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.ll_daoqi:
                // Changes the sort order and reloads from the first page.
                order = 2;
                page = 0;
                changeBackage(order);
                getdata();
                break;
            case R.id.ll_goumai:
                order = 1;
                page = 0;
                changeBackage(order);
                getdata();
                break;
        }
    }

    /**
     * Any value other than 1 or 2 leaves both tabs unchanged.
     */
    public void changeBackage(int order) {
        if (order == 2) {
            ll_daoqi.setBackgroundResource(R.mipmap.ic_sort);
            tv_daoqi.setTextColor(getResources().getColor(R.color.yellow_sort));
            ll_goumai.setBackgroundResource(R.mipmap.ic_sort_defult);
            tv_goumai.setTextColor(getResources().getColor(R.color.gray));
        } else if (order == 1) {
            ll_daoqi.setBackgroundResource(R.mipmap.ic_sort_defult);
            tv_daoqi.setTextColor(getResources().getColor(R.color.gray));
            ll_goumai.setBackgroundResource(R.mipmap.ic_sort);
            tv_goumai.setTextColor(getResources().getColor(R.color.yellow_sort));
        }
    }

    /**
     * Pull listener; both directions send the current status and order, and every error path calls
     * onRefreshComplete so the spinner stops.
     */
    class ref implements PullToRefreshBase.OnRefreshListener2 {

        /**
         * A pull down always asks for page 0, so Complete takes the replace branch whatever page
         * is loaded.
         */
        @Override
        public void onPullDownToRefresh(PullToRefreshBase refreshView) {
            (new AssetsReportTemplate().getTemplete(AssetsReportActivity.this, 0, status, order, new DataCallback<TotalAssets>() {
                @Override
                public void getData(TotalAssets obj) {
                    Complete(obj);
                }

                @Override
                public void error() {
                    pull.onRefreshComplete();
                }
            })).execute();

        }

        @Override
        public void onPullUpToRefresh(final PullToRefreshBase refreshView) {
            // Loads page+1 while it stays within maxpage or while maxpage is still 0. For example,
            // page 3 with maxpage 3 falls to the else branch. There the toast and the spinner stop
            // are posted to a Handler, so they run after this callback returns.
            if (maxpage == 0 || (page + 1) <= maxpage) {
                (new AssetsReportTemplate().getTemplete(AssetsReportActivity.this, page + 1, status, order
                        , new DataCallback<TotalAssets>() {
                    @Override
                    public void getData(TotalAssets obj) {
                        Complete(obj);
                    }

                    @Override
                    public void error() {
                        pull.onRefreshComplete();
                    }
                })).execute();
            } else {
                (new Handler()).post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(AssetsReportActivity.this, "没有更多了", Toast.LENGTH_SHORT).show();
                        pull.onRefreshComplete();
                    }
                });
            }
        }
    }

}
