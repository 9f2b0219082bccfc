/*
 * Builds a GET request executor for one asset's details. The asset id from the activity and the
 * current user key both go into the URL. AssetDetailsCallback then writes the parsed MsgObj back
 * into that same activity.
 */
package author.pelnevan.model.runnable.templete;

import author.pelnevan.controller.util.UserManager;
import author.pelnevan.model.config.AddressHolder;
import author.pelnevan.model.entity.MsgObj;
import author.pelnevan.model.runnable.callback.RequestExecutor;
import author.pelnevan.shark.activity.AssetsDetailsActivity;

import cry.xutils.MOTHED;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class AssetDetailsTemplate
{
	/**
	 * 获取我的资产详情的请求类模板
	 * 
	 * @return 请求执行者对象
	 */
	public RequestExecutor<MsgObj> getTemplete(AssetsDetailsActivity activity)
	{
		// Stays empty, because every parameter travels in the URL.
		List<BasicNameValuePair> list = new ArrayList<BasicNameValuePair>();
		// Reads activity.id while building, so id must be set before this call; the reply goes to
		// AssetDetailsCallback.
		RequestExecutor<MsgObj> runnable = new RequestExecutor<MsgObj>(activity, MsgObj.class, AddressHolder.getAdress().getAssetDetails(
				activity.id, new UserManager().getUserKey()), list, new AssetDetailsCallback(this, activity), MOTHED.GET);
		// Turns the dialog on for this request, unlike the assets overview template.
		runnable.setEnable_dialog(true);
		return runnable;
	}
}
