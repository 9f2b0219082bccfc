/*
 * Loads the user's trade list in a single request and shows it in a pull-to-refresh list.
 * OnRequestData fetches the data and passes it to the adapter; both the success and error paths
 * end with onRefreshComplete and DealComplete. DealComplete then switches the empty-data image and
 * the background color based on the adapter's row count. Only pull-down reloads the list; there is
 * no paging.
 */
package author.pelnevan.shark.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import author.pelnevan.controller.adapter.OrderAdapter;
import author.pelnevan.model.entity.trades;
import author.pelnevan.model.entity.tradesObj;
import author.pelnevan.model.runnable.callback.DataCallback;
import author.pelnevan.model.runnable.templete.TradesTemplete;
import author.pelnevan.shark.R;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.List;

public class OrderActivity extends BaseActivity {

    PullToRefreshListView list;
    OrderAdapter order = null;
    RelativeLayout real;

    /**
     * The template runs asynchronously; a status of "0" replaces the adapter rows, and any other
     * status or exception goes through error() before the final completion calls.
     */
    final void OnRequestData() {

        new TradesTemplete().getTemplete(this, new DataCallback<tradesObj>() {

            @Override
            public void getData(tradesObj obj) {
                try {
                    if (obj.getStatus().equals("0")) {
                        List<trades> trades = obj.getTrades();
                        order.setData(trades);
                    } else {
                        error();
                        Toast.makeText(OrderActivity.this, obj.getErrorMsg() + "", Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    error();
                }
                list.onRefreshComplete();
                DealComplete();
            }

            @Override
            public void error() {
                list.onRefreshComplete();
                DealComplete();
            }
        }).execute();

    }

    /**
     * If the adapter is missing or getCount throws, count stays 0 and the screen is shown as
     * empty.
     */
    final void DealComplete() {
        int count = 0;
        try {
            count = order.getCount();
        } catch (Exception e) {

        }
        if (count == 0) {
            setDataNullImgVisible(true);
        } else {
            setDataNullImgVisible(false);
        }
        // Empty lists get a grey background; lists with rows get a white one.
        if (count == 0) {
            real.setBackgroundColor(0xffe4e4e4);
        } else {
            real.setBackgroundColor(Color.WHITE);
        }
    }

    private void initdata() {
        list.setAdapter(new OrderAdapter(this));
        order = new OrderAdapter(this);
        list.setAdapter(order);

        OnRefreshListener2<ListView> ref = new OnRefreshListener2<ListView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                OnRequestData();
            }

            // Pull-up is left empty, so the list is only ever reloaded in full.
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

            }
        };
        list.setOnRefreshListener(ref);

        setDataNullImgVisible(false);

        // Starts the first load directly instead of through setRefreshing, so no pull gesture is
        // needed when the screen opens.
        OnRequestData();

    }

    private void initview() {
        list = (PullToRefreshListView) findViewById(R.id.list);
        real = (RelativeLayout) findViewById(R.id.real);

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
        setContentView(R.layout.activity_order_list);
        initview();
        initdata();
    }

}
