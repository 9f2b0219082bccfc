package author.pelnevan.controller.command;

import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Pull-to-refresh listener for IntegralPresenter. Pulling down reloads points through
 * loadIntegral, which skips the request while the loading overlay is showing. Pulling up does
 * nothing.
 */
class IntegralRefreshListener implements PullToRefreshBase.OnRefreshListener2<ScrollView> {
    final IntegralPresenter owner;

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        this.owner.loadIntegral(owner.activity);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {

    }

    IntegralRefreshListener(IntegralPresenter owner) {
        this.owner = owner;
    }
}
