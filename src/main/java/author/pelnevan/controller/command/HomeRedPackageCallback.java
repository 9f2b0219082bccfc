/*
 * Reacts to the red-package request sent by HomePageCommand.loadData for a logged-in user. It
 * shows and animates the red-package image when there are new bonus records.
 */
package author.pelnevan.controller.command;

import android.view.View;

import author.pelnevan.model.entity.home.HomeRedPackage;
import author.pelnevan.model.runnable.callback.DataCallback;

class HomeRedPackageCallback extends DataCallback<HomeRedPackage> {
    final HomePageCommand page;

    HomeRedPackageCallback(HomePageCommand page) {
        this.page = page;
    }

    @Override
    public void onGetString(String data) {

    }

    @Override
    public void error() {
    }

    @Override
    public void getData(HomeRedPackage data) {
        // Only status "0" changes the image. Any other status leaves its visibility as it was, and
        // so do error and onGetString.
        if ("0".equals(data.getStatus())) {
            if (data.getNewBonusRecordCount() > 0) {
                page.redPackageImage.setVisibility(View.VISIBLE);
                page.showRedPackageAnimation(page.redPackageImage);
            } else {
                // A count of zero or less hides the image again.
                page.redPackageImage.setVisibility(View.GONE);
            }
        }
    }
}
