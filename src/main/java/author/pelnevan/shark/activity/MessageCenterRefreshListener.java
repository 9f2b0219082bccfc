/*
 * Turns pull gestures on the message list into MessageCenterActivity.requestData calls. A
 * pull-down reloads page 0. A pull-up asks for the page after mpage, unless the known page count
 * shows there is none.
 */
package author.pelnevan.shark.activity;

import android.os.Handler;
import android.widget.Toast;

import author.pelnevan.controller.adapter.MessageAdapter;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.concurrent.ThreadPoolExecutor;

class MessageCenterRefreshListener implements
        PullToRefreshBase.OnRefreshListener2 {
    final MessageCenterActivity activity;
    MessageAdapter adapter;
    ThreadPoolExecutor pool;
    PullToRefreshListView listView;

    public MessageCenterRefreshListener(final MessageCenterActivity what, ThreadPoolExecutor pool,
                                        MessageAdapter adapter,
                                        PullToRefreshListView listView) {
        this.activity = what;
        this.adapter = null;
        this.pool = pool;
        this.listView = listView;
        this.adapter = adapter;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase paramPullToRefreshBase) {
        activity.requestData(0);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase paramPullToRefreshBase) {
        // Example: mpage=3 and mmaxpage=3 gives 4 > 3, so the "no more" toast shows and the
        // refresh ends. While mmaxpage is still 0, the next page is always requested.
        if (activity.mmaxpage != 0 && activity.mpage + 1 > activity.mmaxpage) {
            // Handler() binds to the calling thread's looper, so the toast and onRefreshComplete
            // run after this callback returns.
            new Handler().post(new Runnable() {

                @Override
                public void run() {
                    Toast.makeText(activity, "没有更多了", Toast.LENGTH_SHORT).show();
                    listView.onRefreshComplete();
                }
            });

        } else {
            // The reply updates mpage, so each further pull-up moves on by one page.
            activity.requestData(activity.mpage + 1);
        }
    }
}
