/*
 * Reloads the product list when the user pulls down; pulling up does nothing.
 */
package author.pelnevan.controller.command;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;

class ProductListRefreshListener implements OnRefreshListener2<ListView> {
	final ProductListPage parent;

	ProductListRefreshListener(ProductListPage parent) {
		this.parent = parent;
	}

	@Override
	public void onPullDownToRefresh(
			PullToRefreshBase<ListView> refreshView) {
		// Bypasses the checks in execute, so every pull sends a request.
		parent.loadData();
	}

	@Override
	public void onPullUpToRefresh(
			PullToRefreshBase<ListView> refreshView) {
	}


}
