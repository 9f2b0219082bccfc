/*
 * Manages a pull-to-refresh list of red envelopes. It creates the adapter and wires
 * RedEnvelopeRefreshListener with a RedEnvelopeListCallback, which pages results through
 * RedEnvelopeListTemplete. execute forces a fresh first-page load, as if the user pulled down.
 * Selections from the adapter reach RedEnvelopeSelectListener, which updates the take button and
 * stores the chosen envelopes in a static list shared by every page instance.
 */
package author.pelnevan.controller.command;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import author.pelnevan.controller.adapter.RedEnvelopeAdapter;
import author.pelnevan.model.entity.redenvelop.ReadnvelopObj;
import author.pelnevan.model.entity.redenvelop.RedEnvelope;
import author.pelnevan.model.runnable.callback.DataCallback;
import author.pelnevan.model.runnable.templete.RedEnvelopeListTemplete;
import author.pelnevan.model.runnable.templete.RedEnvelopeListTemplete.URLAdress;
import author.pelnevan.shark.R;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class RedEnvelopePage {
	public RedEnvelopePage(Context context, View rootView,
			PullToRefreshListView pull,  LinearLayout emptyView,URLAdress url) {
		super();
		this.context = context;
		this.rootView = rootView;
		this.pull=pull;
		this.emptyView=emptyView;
		this.urlAdress=url;
		initViews();
	}

	Context context;
	/**
	 * Static, so the last selection outlives any one page instance; it is what getNvelops returns.
	 */
	static List<RedEnvelope> envelopes=new ArrayList<RedEnvelope>();
	RedEnvelopeAdapter adapter = null;
	View rootView = null;
	View layoutTake = null;
	/**
	 * Starts true, but every refresh resets it before sending a request.
	 */
	public boolean loadingMore=true;
	RedEnvelopeListTemplete envelopeTemplete;
	PullToRefreshListView pull;
	URLAdress urlAdress;
	RedEnvelopeRefreshListener refreshListener;
	LinearLayout emptyView;
	private void initViews() {
		layoutTake = rootView.findViewById(R.id.layout_redenvelop_take);
		envelopeTemplete =new RedEnvelopeListTemplete(context);
		// The adapter, callback and listener are created together, so the listener always has a
		// callback when execute calls it.
		if (adapter == null) {
			adapter = new RedEnvelopeAdapter(context, rootView);
			adapter.setEnable_click_Redenvelop_take(true);
			pull.setAdapter(adapter);
			final DataCallback<ReadnvelopObj> datat=new RedEnvelopeListCallback(this);
			refreshListener=new RedEnvelopeRefreshListener(this, datat);
			pull.setOnRefreshListener(refreshListener);
		}
	}
	final void refreshAdapter() {
		getRedadapter().notifyDataSetChanged();
		try {
			// A fresh selection listener is registered after every data load.
			getRedadapter().registerSelectInterfaceListener(new RedEnvelopeSelectListener(this));
		} catch (Exception e) {
		}
	}

	public Object execute() {
		if(pull!=null){
			// Completing first resets any running refresh. setRefreshing then shows the indicator,
			// and the load is started directly.
			pull.onRefreshComplete();
			pull.setRefreshing();
			refreshListener.onPullDownToRefresh(pull);
		}
		return null;
	}

	public PullToRefreshListView getPull() {
		return pull;
	}

	public RedEnvelopeAdapter getRedadapter() {
		return adapter;
	}

	public View getLayout_take() {
		return layoutTake;
	}

	public List<RedEnvelope> getNvelops() {
		return envelopes;
	}

	public Object redo() {
		return null;
	}

	public Object undo() {
		return null;
	}

}
