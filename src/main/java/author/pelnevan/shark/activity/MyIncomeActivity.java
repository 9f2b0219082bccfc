/*
 * Shows the user's income list, filtered by a day range and loaded page by page, with the total
 * income figure shown above the list. Each request goes through refresh(), whose callback hands
 * the response to DealData; DealData updates the page counters, fills the adapter and ends with
 * DealComplete, which stops the pull indicator. The fields page, maxpage and days are shared
 * between the pull listeners, the filter popup and onResume, so each new request uses whatever
 * filter and page the last response or selection left behind. Choosing a filter resets page to 0
 * before reloading.
 */
package author.pelnevan.shark.activity;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import author.pelnevan.controller.adapter.InterestAdapter;
import author.pelnevan.controller.dialog.MessageDialog;
import author.pelnevan.controller.util.FontHelper;
import author.pelnevan.controller.util.NumberFormatUtil;
import author.pelnevan.model.entity.TotalAssets;
import author.pelnevan.model.runnable.callback.DataCallback;
import author.pelnevan.model.runnable.templete.YesterdayReportTemplate;
import author.pelnevan.shark.R;
import author.pelnevan.shark.SharkApplocation;
import author.pelnevan.view.BasePopupWindows;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import cry.dialog.AAlertDialog;

public class MyIncomeActivity extends BaseActivity {
    RelativeLayout select;
    TextView select_text;
    TextView text_income;
    PullToRefreshListView pull;
    /**
     * Holds the page number reported by the last response; pull-up requests page + 1.
     */
    public int page = 0;
    /**
     * Holds the page count from the last response; 0 means none has been parsed yet, which lets
     * pull-up keep requesting.
     */
    public int maxpage = 0;
    InterestAdapter total;
    /**
     * Day-range filter sent with every request; -1 is both the initial value and the value set by
     * the all-products button.
     */
    int days = -1;


    /**
     * Runs the request asynchronously through the template's execute(); the callback is the only
     * place that updates the list.
     */
    final void refresh(int page, int days) {
        YesterdayReportTemplate temple = new YesterdayReportTemplate();
        temple.getTemple(MyIncomeActivity.this, page, days, new DataCallback<TotalAssets>() {

            @Override
            public void getData(TotalAssets asset) {
                DealData(asset);
            }

            @Override
            public void error() {
                // On failure the list is left as it was; passing -1 to DealComplete only stops the
                // refresh indicator.
                new MessageDialog(MyIncomeActivity.this);
                DealComplete(-1);
            }
        }).execute();

    }

    /**
     * Each step sits in its own try, so a missing field skips only that step and the rest still
     * run.
     */
    final void DealData(TotalAssets tots) {
        try {
            // A status other than "0" shows the server message, stops the indicator and returns
            // before any paging state changes.
            if (!"0".equals(tots.getStatus())) {
                new AAlertDialog(this).setMessage(tots.getErrorMsg() + "").setButton("确定", null).show();
                DealComplete(-1);
                return;
            }
        } catch (Exception e) {
        }
        try {
            // If parsing fails, maxpage and page keep their previous values.
            maxpage = Integer.parseInt(tots.getPager().getPageCount());
        } catch (Exception e) {

        }
        try {
            page = Integer.parseInt(tots.getPager().getPageNumber());
        } catch (Exception e) {

        }

        // The server's page number decides between replace and append: a reply for page 0 or 1
        // replaces the rows, while page 2 appends to what is already shown.
        if (page <= 1) {
            try {
                total.setData(tots.getPager().getList());
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                total.addData(tots.getPager().getList());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        try {

            text_income.setText(NumberFormatUtil.format_thousands_decimal2(tots.getIncome()));

        } catch (Exception e) {

        }
        // Passes the adapter's total row count, not this page's count, so appending an empty page
        // keeps the list counted as non-empty.
        DealComplete(total.getCount());
    }

    /**
     * 0 shows the empty-data image and a positive count hides it; a negative count, as sent on
     * errors, leaves the image unchanged. Every call ends the pull-to-refresh indicator.
     */
    final void DealComplete(int count) {
        if (count == 0) {
            setDataNullImgVisible(true);
        } else if (count > 0) {
            setDataNullImgVisible(false);
        }
        pull.onRefreshComplete();
    }

    private void initview() {
        select = (RelativeLayout) findViewById(R.id.select);
        pull = (PullToRefreshListView) findViewById(R.id.list);
        select_text = (TextView) findViewById(R.id.select_text);
        text_income = (TextView) findViewById(R.id.text_income_all);

        text_income.setTypeface(FontHelper.getFont(this));
    }


    /**
     * The null check attaches the adapter and listener once. setRefreshing then starts the first
     * load through the listener. onResume also reloads the first page.
     */
    private void initAdapter() {
        setDataNullImgVisible(false);
        if (total == null) {
            total = new InterestAdapter(this);
            pull.setAdapter(total);
            pull.setMode(Mode.BOTH);
            pull.setOnRefreshListener(new OnRefreshListener2() {

                @Override
                public void onPullDownToRefresh(PullToRefreshBase refreshView) {
                    // Pull-down always asks for page 0 with the current filter.
                    refresh(0, days);
                }

                @Override
                public void onPullUpToRefresh(PullToRefreshBase refreshView) {
                    // Example: page 2, maxpage 3 requests page 3; page 3, maxpage 3 shows the
                    // no-more toast instead.
                    if (maxpage == 0 || page + 1 <= maxpage) {
                        refresh(page + 1, days);
                    } else {
                        // Posting moves the toast and onRefreshComplete out of the listener call
                        // and onto the application handler's queue.
                        SharkApplocation.getHandler().post(new Runnable() {

                            @Override
                            public void run() {
                                Toast.makeText(MyIncomeActivity.this, "没有更多了", Toast.LENGTH_SHORT).show();
                                pull.onRefreshComplete();

                            }
                        });
                    }
                }
            });
        }
        pull.setRefreshing();

        select.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {

                BasePopupWindows popw = new BasePopupWindows(MyIncomeActivity.this, R.layout.view_popwindows) {

                    // Each call builds a new listener; all three buttons share the same behaviour.
                    public View.OnClickListener getClic() {

                        return new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                // Maps the tapped button to a days value: 30, 7 or -1; other ids
                                // leave days unchanged.
                                switch (v.getId()) {
                                    case R.id.btn_thismonth:
                                        days = 30;
                                        break;
                                    case R.id.btn_lastmonth:
                                        days = 7;
                                        break;
                                    case R.id.btn_all_produsts:
                                        days = -1;
                                        break;

                                    default:
                                        break;
                                }
                                select_text.setText(((Button) v).getText().toString());
                                // Resets paging so the new filter starts from the first page.
                                page = 0;

                                refresh(page, days);

                                dismiss();
                            }
                        };
                    }

                    @Override
                    protected void onCreate(View v) {
                        Button btn_all = (Button) v.findViewById(R.id.btn_all_produsts);
                        Button btn_lastmonth = (Button) v.findViewById(R.id.btn_lastmonth);
                        Button btn_thismonth = (Button) v.findViewById(R.id.btn_thismonth);
                        btn_all.setOnClickListener(getClic());
                        btn_lastmonth.setOnClickListener(getClic());
                        btn_thismonth.setOnClickListener(getClic());
                        // Highlights the button that matches the current filter; any other days
                        // value highlights none.
                        switch (days) {
                            case -1:
                                btn_all.setTextColor(0xffff6f42);
                                break;
                            case 7:
                                btn_lastmonth.setTextColor(0xffff6f42);
                                break;
                            case 30:
                                btn_thismonth.setTextColor(0xffff6f42);
                                break;

                            default:
                                break;
                        }
                        super.onCreate(v);
                    }
                };
                popw.setWidth(LayoutParams.WRAP_CONTENT);
                popw.setHeight(LayoutParams.WRAP_CONTENT);

                popw.setOnDismissListener(new PopupWindow.OnDismissListener() {

                    @Override
                    public void onDismiss() {
                        // Rotates the arrow icon back to 0 degrees when the popup closes, matching
                        // the 0 to 180 turn made when it opens.
                        ObjectAnimator ob = ObjectAnimator.ofFloat(((ImageView) v.findViewById(R.id.iamgexuanze)), "rotation", 0);
                        ob.setDuration(300);
                        ob.start();
                    }
                });
                popw.showAsDropDown(v);
                ObjectAnimator ob = ObjectAnimator.ofFloat(((ImageView) v.findViewById(R.id.iamgexuanze)), "rotation", 0, 180);
                ob.setDuration(300);
                ob.start();
            }
        });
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
        setContentView(R.layout.activity_transfer_record);
        initview();
        initAdapter();
    }


    @Override
    protected void onDestroy() {
        // Clears the paging counters when the screen is destroyed.
        page = 0;
        maxpage = 0;
        super.onDestroy();
    }

    /**
     * Every return to the screen reloads the first page for the filter currently held.
     */
    @Override
    public void onResume() {
        super.onResume();
        refresh(0, days);
    }

}
