/*
 * Builds paged GET requests for red envelope lists. The caller sets the page through
 * setPagenumber, and getRunnable uses it to build either the CanPutRedEnvelopeList address or the
 * history address, 20 items per page, for the current user key.
 */
package author.pelnevan.model.runnable.templete;

import android.content.Context;

import author.pelnevan.controller.util.UserManager;
import author.pelnevan.model.config.AddressHolder;
import author.pelnevan.model.entity.redenvelop.ReadnvelopObj;
import author.pelnevan.model.runnable.callback.DataCallback;
import author.pelnevan.model.runnable.callback.RequestExecutor;

import cry.xutils.MOTHED;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;

/**
 * 红包列表加载
 * 
 */
public class RedEnvelopeListTemplete {
	Context activity;
	/**
	 * Current page, starting at 0 and sent as text. It changes only through setPagenumber, so
	 * callers must advance it themselves between loads.
	 */
	int pagenumber = 0;

	public RedEnvelopeListTemplete(Context activity) {
		this.activity = activity;
	}

	public int getPagenumber() {
		return pagenumber;
	}

	public RequestExecutor<ReadnvelopObj> getRunnable(URLAdress type, DataCallback<ReadnvelopObj> runnable) {
		String url;
		String userkey = "";
		// A failure reading the user key leaves the key empty, and the request is still built.
		try {
			userkey = new UserManager().getUserKey();
		} catch (Exception e) {
		}
		// Any other type, including null, selects the history address.
		if (type == URLAdress.CanPutRedEnvelopeList)
			url = AddressHolder.getAdress().getCanPutRedEnvelopeList(userkey, pagenumber + "", "20");
		else
			url = AddressHolder.getAdress().getCanPutRedEnvelopeHistoryList(userkey, pagenumber + "", "20");
		List<NameValuePair> list = new ArrayList<NameValuePair>();
		RequestExecutor<ReadnvelopObj> execute = new RequestExecutor<ReadnvelopObj>(activity, ReadnvelopObj.class, url, list,
				runnable, MOTHED.GET);

		return execute;
	}

	public void setPagenumber(int pagenumber) {
		this.pagenumber = pagenumber;
	}

	public enum URLAdress {
		/** 可存入列表 */
		CanPutRedEnvelopeList(0),
		/** 可存入 红包历史记录 */
		CanPutRedEnvelopeHistoryList(1);

		private int nCode;

		private URLAdress(int _nCode) {
			this.nCode = _nCode;

		}

		/**
		 * Returns the numeric code, so CanPutRedEnvelopeHistoryList prints as 1 rather than as its
		 * name.
		 */
		@Override
		public String toString() {
			return String.valueOf(this.nCode);
		}
	}

}
