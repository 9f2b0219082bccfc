/*
 * Runs the main product-list page. The first execute creates the progress bar and a
 * ProductListPage that reports its requests through a RequestProgressListener, and later calls
 * reuse them. A normal execute loads with setNow(false), and onRequestDataRightNow loads with
 * setNow(true).
 */
package author.pelnevan.controller.command;

import android.graphics.Color;
import android.view.View;

import author.pelnevan.R;
import author.pelnevan.controller.util.StatusBarUtil;
import author.pelnevan.shark.activity.MainActivity;
import author.pelnevan.view.RotationProgressBar;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class MainPageCommand {
    View rootView;
    ProductListPage loader = null;
    RotationProgressBar progressBar = null;
    MainActivity activity;

    public MainPageCommand(MainActivity activity, View rootView) {
        this.rootView = rootView;
        this.activity = activity;
    }

    public Object execute() {
        if (null == progressBar) {
            progressBar = (RotationProgressBar) rootView.findViewById(R.id.main_page_progress);
        }

        if (null == loader) {
            loader = new ProductListPage(activity, rootView);
            // The listener is attached only when the loader is created, so it is never added
            // twice.
            loader.setMainPage1DataListener(new RequestProgressListener(this));
        }

        loader.setNow(false);
        loader.execute();
        StatusBarUtil.setDefaultColor(activity, Color.BLACK);

        return null;
    }

    public PullToRefreshListView getListView() {
        // execute must have run first, or loader is still null.
        return loader.getPull();
    }

    public void onRequestDataRightNow() {
        // Like getListView, this needs a prior execute to have created the loader.
        loader.setNow(true);
        loader.execute();
    }

    public Object undo() {
        return null;
    }

    public Object redo() {
        return null;
    }
}
