/*
 * Handles pulls on the home list for HomePageCommand. A pull down reloads through loadData using
 * the page's activity and templates. A pull up does nothing.
 */
package author.pelnevan.controller.command;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class RefreshListener2 implements PullToRefreshBase.OnRefreshListener2<ListView> {
    final HomePageCommand page;

    RefreshListener2(HomePageCommand page) {
        this.page = page;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        page.loadData(page.activity, page.homeTemplate, page.redPackageTemplate);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
    }
}
