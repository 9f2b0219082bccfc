/*
 * Connects the home page's pull-to-refresh to HomeAssetsPresenter.loadAssets, printing any
 * exception. The spinner is completed by AssetsRequestCallback, not here, and loadAssets skips the
 * request while its overlay is visible.
 */
package author.pelnevan.controller.command;

import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;

class RefreshListener implements OnRefreshListener<ScrollView> {
    final HomeAssetsPresenter owner;

    @Override
    public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
        try {
            this.owner.loadAssets();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    RefreshListener(HomeAssetsPresenter owner) {
        this.owner = owner;
    }
}
