/*
 * Receives the home-page data requested by HomePageCommand.loadData. It forwards the data to
 * fillHome, or to showError when the request fails or returns null.
 */
package author.pelnevan.controller.command;

import android.view.View;

import author.pelnevan.R;
import author.pelnevan.model.entity.Home;
import author.pelnevan.model.runnable.callback.DataCallback;

class HomeDataCallback extends DataCallback<Home> {
    final HomePageCommand page;

    HomeDataCallback(HomePageCommand page) {
        this.page = page;
    }

    @Override
    protected void end() {
        super.end();
        // Hides the progress view that loadData showed before starting the request. loadData will
        // not start another request while that view is visible.
        page.rootView.findViewById(R.id.dialog_async_load_progress).setVisibility(View.GONE);
    }

    @Override
    public void error() {
        page.showError();
    }

    @Override
    public void getData(Home data) {
        if (null != data) {
            page.fillHome(data);
        } else {
            page.showError();
        }
    }
}
