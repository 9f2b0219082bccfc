/*
 * Sends the red envelope request for pull gestures, sharing one callback. Pull-down restarts at
 * page 1 and replaces the data; pull-up asks for the next page and appends.
 */
package author.pelnevan.controller.command;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;

import author.pelnevan.model.runnable.callback.DataCallback;

class RedEnvelopeRefreshListener implements OnRefreshListener2<ListView>{
	final RedEnvelopePage parent;
	final DataCallback callback;

	RedEnvelopeRefreshListener(RedEnvelopePage parent, DataCallback callback) {
		this.parent = parent;
		this.callback = callback;
	}

	@Override
	public void onPullDownToRefresh(
			PullToRefreshBase<ListView> refreshView) {
		parent.loadingMore=false;
		parent.envelopeTemplete.setPagenumber(1);
		parent.envelopeTemplete.getRunnable(parent.urlAdress, callback).execute();
	}

	@Override
	public void onPullUpToRefresh(
			PullToRefreshBase<ListView> refreshView) {
		parent.loadingMore=true;
		try {
			// The next page is one past the number the last response recorded: after page 3, a
			// pull-up asks for 4. If reading the number fails, the same page is requested again.
			parent.envelopeTemplete.setPagenumber(parent.envelopeTemplete.getPagenumber()+1);
		} catch (Exception e) {
		}
		parent.envelopeTemplete.getRunnable(parent.urlAdress, callback).execute();
	}
}
