/*
 * Handles the product list request for ProductListPage. It tells the page's optional
 * DataRequestListener when the request starts and ends, and it stops the pull-to-refresh indicator
 * at the end. On success it fills the product adapter with three status lists and the banner with
 * recent business.
 */
package author.pelnevan.controller.command;

import author.pelnevan.model.entity.product.Products3;
import author.pelnevan.model.runnable.callback.DataCallback;

class ProductListCallback extends DataCallback<Products3> {
	final ProductListPage parent;

	ProductListCallback(ProductListPage parent) {
		this.parent = parent;
	}

	@Override
	protected void end() {
		super.end();
		if (parent.dataListener != null) {
			parent.dataListener.completeRequest();
		}
		parent.listView.onRefreshComplete();
	}

	@Override
	public void error() {
		try {
			// On error, only the adapter's empty-data handler runs.
			parent.productAdapter.ifDataIsNull();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void getData(Products3 t) {
		try {
			parent.productAdapter.setHonour_list(t.getHonour_list());
			parent.productAdapter.setOnsell_list(t.getOnsell_list());
			parent.productAdapter.setSoldout_list(t.getSoldout_list());
			parent.productAdapter.commit();
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			parent.bannerAdapter.setList(t.getRecentbusiness());
			parent.bannerAdapter.postInvate();
			parent.bannerView.setLoop(true);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		if (parent.dataListener != null) {
			parent.dataListener.startRequest();
		}
	}
}
