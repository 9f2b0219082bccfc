/*
 * Builds a GET request executor for notice data from a fixed address with no parameters, using
 * Info as the result type. The caller's callback is passed through unchanged.
 */
package author.pelnevan.model.runnable.templete;

import android.content.Context;

import author.pelnevan.model.config.AddressHolder;
import author.pelnevan.model.entity.info.Info;
import author.pelnevan.model.runnable.callback.DataCallback;
import author.pelnevan.model.runnable.callback.RequestExecutor;

import cry.xutils.MOTHED;

import java.util.ArrayList;

import org.apache.http.NameValuePair;

/**
 * 公告
 */
public class InfoTemplete {

	public RequestExecutor<Info> getTemplete(Context context,
			DataCallback<Info> runnable) {
		RequestExecutor<Info> task = new RequestExecutor<Info>(context,
				Info.class, AddressHolder.getAdress().getInfo(),
				new ArrayList<NameValuePair>(), runnable, MOTHED.GET);
		return task;
	}

}
