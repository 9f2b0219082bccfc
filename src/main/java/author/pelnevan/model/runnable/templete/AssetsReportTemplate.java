/*
 * Builds a GET request for one page of the assets report for the stored user key. Each page holds
 * 20 rows, filtered by time and type. The parsed TotalAssets goes to the caller's callback.
 */
package author.pelnevan.model.runnable.templete;

import android.content.Context;

import author.pelnevan.controller.util.UserManager;
import author.pelnevan.model.config.AddressHolder;
import author.pelnevan.model.entity.TotalAssets;
import author.pelnevan.model.runnable.callback.DataCallback;
import author.pelnevan.model.runnable.callback.RequestExecutor;

import cry.xutils.MOTHED;

import java.util.ArrayList;

import org.apache.http.message.BasicNameValuePair;

public class AssetsReportTemplate
{

	public RequestExecutor<TotalAssets> getTemplete(Context context, int pageNum,  int type, int time,
			DataCallback<TotalAssets> callback)
	{
		// time and type are sent as strings, time before type, which is the reverse of the order
		// the method takes them in.
		String address = AddressHolder.getAdress().getAssetsReport(pageNum, 20,  String.valueOf(time), String.valueOf(type),
				new UserManager().getUserKey());
		RequestExecutor<TotalAssets> runnable = new RequestExecutor<TotalAssets>(context, TotalAssets.class, address,
				new ArrayList<BasicNameValuePair>(), callback, MOTHED.GET);
		return runnable;
	}
}
