/*
 * Builds a POST request that marks all site messages read for the current user. The user key is
 * the only form field and the dialog flag is on. The BaseMsg reply goes to the caller's callback.
 */
package author.pelnevan.model.runnable.templete;

import android.content.Context;

import author.pelnevan.controller.util.UserManager;
import author.pelnevan.model.config.AddressHolder;
import author.pelnevan.model.entity.base.BaseMsg;
import author.pelnevan.model.runnable.callback.DataCallback;
import author.pelnevan.model.runnable.callback.RequestExecutor;

import cry.xutils.MOTHED;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * 将全部站内信设为已读
 * 
 * @see MessageReadAllTemplate#getTemplete(Context, DataCallback)
 */
public class MessageReadAllTemplate
{
	/**
	 * 创建将全部站内信设为已读任务的请求模板实例
	 */
	public RequestExecutor<BaseMsg> getTemplete(Context context, DataCallback<BaseMsg> resultCallback)
	{

		// If reading the user key throws, the key stays empty and the request is still built with
		// an empty userKey field.
		String userKey = "";
		try
		{
			userKey = new UserManager().getUserKey();
		} catch (Exception e)
		{
		}

		String url = AddressHolder.getAdress().postAllMessageCenterReaded();

		List<BasicNameValuePair> postNameValuePairs = new ArrayList<>();
		postNameValuePairs.add(new BasicNameValuePair("userKey", userKey));

		RequestExecutor<BaseMsg> runnable = new RequestExecutor<>(context,BaseMsg.class, url, postNameValuePairs, resultCallback, MOTHED.POST);
		runnable.setEnable_dialog(true);
		return runnable;
	}
}
