/*
 * Builds a GET executor from the rookie address for inf and the current user key. The BaseMsg
 * reply is routed through a RookieCallback to the given FinishListener.
 */
package author.pelnevan.model.runnable.templete;

import android.content.Context;

import author.pelnevan.controller.util.UserManager;
import author.pelnevan.model.config.AddressHolder;
import author.pelnevan.model.entity.base.BaseMsg;
import author.pelnevan.model.runnable.callback.RequestExecutor;

import cry.xutils.MOTHED;

import java.util.ArrayList;

import org.apache.http.NameValuePair;

/**
 * 新手标是否开启
 */
public class RookieTemplete {

	public RequestExecutor<BaseMsg> getTemplete(Context context, String inf,
			FinishListener ld) {
		// The listener is reached only through RookieCallback; the caller cannot supply its own
		// DataCallback.
		RequestExecutor<BaseMsg> request = new RequestExecutor<BaseMsg>(
				context, BaseMsg.class, AddressHolder.getAdress().getRookie(inf,
						new UserManager().getUserKey()),
				new ArrayList<NameValuePair>(), new RookieCallback(this, ld,
						context), MOTHED.GET);
		request.setEnable_dialog(true);
		return request;
	}

}
