/*
 * Receives the asset request result for HomeAssetsPresenter. A status of "0" with a non-null
 * result goes to updateAssets, and any other status shows the server's error message as a toast. A
 * null result or an exception goes to error(), which only refreshes the head image and user name.
 * end() hides the loading overlay that loadAssets showed, which lets the next loadAssets call
 * start a new request.
 */
package author.pelnevan.controller.command;

import android.view.View;
import android.widget.Toast;

import author.pelnevan.model.entity.Assets;
import author.pelnevan.model.runnable.callback.DataCallback;
import author.pelnevan.shark.R;

class AssetsRequestCallback extends DataCallback<Assets> {
    final HomeAssetsPresenter owner;

    @Override
    protected void end() {
        super.end();
        // Hiding the overlay here is what lets loadAssets fire again, because it skips its request
        // while the overlay is visible.
        this.owner.rootView.findViewById(R.id.indeterminate_progress_library_rootlayout).setVisibility(View.GONE);
        try {
            owner.refreshView.onRefreshComplete();
        } catch (Exception e) {
        }
    }

    @Override
    public void error() {
        owner.refreshUserName();// 当请求错误时候更新用户名
    }

    /**
     * 成功获取用户资产信息。
     *
     * @param assets
     */
    @Override
    public void getData(Assets assets) {
        // The pull-to-refresh spinner is completed before the status is checked, so it stops on
        // every outcome of getData.
        owner.refreshView.onRefreshComplete();
        try {
            if ("0".equals(assets.getStatus())) {
                if (assets.getResult() != null) {
                    owner.updateAssets(owner.activity, owner, assets);
                } else {
                    this.error();
                }
            } else {
                // Any status other than the string "0", null included, takes this branch. The
                // result is neither applied nor passed to error().
                Toast.makeText(owner.activity, assets.getErrorMsg() + "", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            this.error();
        }
    }

    @Override
    public void onGetString(String eString) {
        super.onGetString(eString);
    }

    AssetsRequestCallback(HomeAssetsPresenter homeassetspresenter) {
        super();
        owner = homeassetspresenter;
    }
}
