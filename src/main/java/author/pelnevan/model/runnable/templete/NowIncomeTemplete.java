/*
 * Builds, without executing it, a GET for one page of current-income records, with the data parsed
 * as TotalAssets.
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
 * 当前收益列表
 *
 */
public class NowIncomeTemplete {
	
	public RequestExecutor<TotalAssets> getTemplete(Context context, int index, DataCallback<TotalAssets> s) {
		// Index, a fixed page size of 20 and the user key all go into the URL, so the parameter
		// list stays empty; only index varies between pages.
		RequestExecutor<TotalAssets> task=new RequestExecutor<TotalAssets>(context, TotalAssets.class, 
				AddressHolder.getAdress().getNowIncome(index, 20,
						new UserManager().getUserKey()), 
				new ArrayList<BasicNameValuePair>(), 
				s,
				MOTHED.GET);
		task.setEnable_dialog(true);
		return task;
	}

}
