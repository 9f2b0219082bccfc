/*
 * Builds a GET request for one page of the daily report for the given day and the stored user key.
 * Each page holds 20 rows and the dialog flag is on. The TotalAssets reply goes to the caller's
 * callback.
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

/**
 * 日报任务构造工具
 */
public class YesterdayReportTemplate
{

	public RequestExecutor<TotalAssets> getTemple(Context context, int pageNum, int day, DataCallback<TotalAssets> callback)
	{
		// day is passed as an int, unlike AssetsReportTemplate, which turns its filters into
		// strings.
		RequestExecutor<TotalAssets> runnable = new RequestExecutor<>(context, TotalAssets.class, AddressHolder.getAdress()
				.getYesterdayReport(pageNum, 20, day, new UserManager().getUserKey()), new ArrayList<BasicNameValuePair>(), callback,
				MOTHED.GET);
		runnable.setEnable_dialog(true);
		return runnable;
	}
}
