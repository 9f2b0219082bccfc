/*
 * Shows a paged message list that can be pulled both ways. requestData(page) loads one page
 * through MessageTemplete: page 0 replaces the adapter's data and any other page is appended. The
 * server's page number and page count are kept in mpage and mmaxpage, which
 * MessageCenterRefreshListener reads to choose the next page. The all-read button marks messages
 * through the adapter and then reloads from page 0.
 */
package author.pelnevan.shark.activity;

import android.os.Bundle;
import android.view.View;

import author.pelnevan.controller.adapter.MessageAdapter;
import author.pelnevan.model.entity.Message_s;
import author.pelnevan.model.entity.base.BaseMsg;
import author.pelnevan.model.runnable.callback.DataCallback;
import author.pelnevan.model.runnable.templete.MessageTemplete;
import author.pelnevan.shark.R;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class MessageCenterActivity extends BaseActivity {
    public PullToRefreshListView pull2;
    MessageAdapter messageAdapter;
    /**
     * Page number last reported by the server; a pull-up requests mpage + 1.
     */
    int mpage = 0;
    /**
     * Page count from the server; 0 means not yet known, and the listener then sets no upper
     * limit.
     */
    int mmaxpage = 0;

    @Override
    public void OnClick(View paramView) {
        super.OnClick(paramView);
        switch (paramView.getId()) {

            case R.id.all_read_bt:
                this.messageAdapter.AllRead(new DataCallback<BaseMsg>() {

                    @Override
                    public void error() {

                    }

                    @Override
                    public void getData(BaseMsg result) {
                        // Marking all messages read reloads from page 0.
                        pull2.setRefreshing();
                        requestData(0);
                    }
                });
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle paramBundle) {
        super.onCreate(paramBundle);
        setContentView(R.layout.activity_message_center);
        pull2 = (PullToRefreshListView) findViewById(R.id.message_center_pull);
        // BOTH enables pull-down to reload and pull-up to load the next page.
        pull2.setMode(Mode.BOTH);
        messageAdapter = new MessageAdapter(this, findViewById(R.id.empty_layout));

        pull2.setAdapter(this.messageAdapter);


        pull2.setOnRefreshListener(new MessageCenterRefreshListener(this, this.getPool(), messageAdapter, pull2));
        // Shows the refreshing state and makes the first load.
        pull2.setRefreshing();
        requestData(0);


    }

    public void requestData() {
        this.requestData(0);
    }

    public void requestData(final int page) {
        MessageTemplete templete = new MessageTemplete();
        templete.getTemplete(this, new DataCallback<Message_s>() {

            @Override
            public void error() {
                // On error the list data stays as it is; only the spinner stops and the adapter
                // rechecks its empty state.
                pull2.onRefreshComplete();
                try {
                    messageAdapter.CheckNullData();
                } catch (Exception ex) {
                }
            }

            @Override
            public void getData(Message_s message_s) {

                // Each read has its own try, so a missing pager keeps the old mpage and mmaxpage
                // and leaves the list unchanged.
                try {
                    mpage = message_s.getPager().getPageNumber();
                } catch (Exception ex) {
                }
                try {
                    mmaxpage = message_s.getPager().getPageCount();
                } catch (Exception ex) {
                }
                try {


                    // Page 0 replaces the list. For example, a pull-down after pages 0 to 2 were
                    // loaded resets the list to page 0 alone.
                    if (page == 0) {

                        messageAdapter.setData(message_s.getPager().getList());

                    } else {

                        messageAdapter.addData(message_s.getPager().getList());


                    }
                } catch (Exception ex) {
                }
                try {
                    messageAdapter.CheckNullData();
                } catch (Exception e) {
                }
                // Sits outside every try, so the refresh indicator always stops after a successful
                // callback.
                pull2.onRefreshComplete();

            }
        }, page).execute();
    }
}
