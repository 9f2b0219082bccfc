/*
 * Applies one page of red envelope results to RedEnvelopePage. It appends or replaces adapter data
 * depending on loadingMore, records the page number the server returned, toggles the empty view
 * and refreshes the adapter.
 */
package author.pelnevan.controller.command;

import android.view.View;

import author.pelnevan.model.entity.redenvelop.ReadnvelopObj;
import author.pelnevan.model.runnable.callback.DataCallback;

class RedEnvelopeListCallback extends DataCallback<ReadnvelopObj> {
	final RedEnvelopePage parent;

	RedEnvelopeListCallback(RedEnvelopePage parent) {
		this.parent = parent;
	}

	@Override
	protected void end() {
		super.end();
		parent.pull.onRefreshComplete();
	}

	@Override
	public void error() {
	}

	@Override
	public void getData(ReadnvelopObj t) {
		try {
			// The refresh listener sets loadingMore just before the request: pull-up appends and
			// pull-down replaces.
			if (parent.loadingMore) {
				parent.adapter.addData(t.getPager().getList());
			} else {
				parent.adapter.setData(t.getPager().getList());
			}
		} catch (Exception e) {
		}
		try {
			// Storing the returned number makes the next pull-up ask for the page after the one
			// actually received.
			parent.envelopeTemplete.setPagenumber(Integer.parseInt(t.getPager().getPageNumber()));
		} catch (Exception e) {
		}
		try {
			if (parent.adapter.getCount() == 0) {
				parent.emptyView.setVisibility(View.VISIBLE);
			} else {
				parent.emptyView.setVisibility(View.GONE);
			}
		} catch (Exception e) {
		}
		parent.refreshAdapter();
	}
}
