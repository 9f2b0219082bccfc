/*
 * Builds a GET executor for poster data from a fixed address, with PosterObj as the result type
 * and both dialog flags turned off.
 */
package author.pelnevan.model.runnable.templete;

import android.content.Context;

import author.pelnevan.model.config.AddressHolder;
import author.pelnevan.model.entity.poster.PosterObj;
import author.pelnevan.model.runnable.callback.DataCallback;
import author.pelnevan.model.runnable.callback.RequestExecutor;

import cry.xutils.MOTHED;

/**
 * 海报
 * **/
public class PosterTemplete {

	public RequestExecutor<PosterObj> getTemplete(Context context, DataCallback<PosterObj> callback) {
		// The parameter list is null here, where the other templates pass an empty list.
		RequestExecutor<PosterObj> task = new RequestExecutor<PosterObj>(context, PosterObj.class, AddressHolder.getAdress().getPoster(), null, callback, MOTHED.GET);
		task.setEnable_dialog(false);
		task.setEnable_LinkErrorDialog(false);
		return task;

	}

}
