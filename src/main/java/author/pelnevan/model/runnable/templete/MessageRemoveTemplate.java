/*
 * Builds a POST request that deletes one site message. The message id goes into the address and
 * the user key is sent as the only form field. The dialog flag is on and the BaseMsg reply goes to
 * the caller's callback.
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
 * 删除一条站内信
 * 
 * @see MessageRemoveTemplate#getTemplete(android.content.Context, String, DataCallback)
 */
public class MessageRemoveTemplate
{
	/**
	 * 创建删除一条站内信的请求模板实例
	 * 
	 * @param messageId
	 *            删除哪一条消息
	 */
	public RequestExecutor<BaseMsg> getTemplete(Context context, String messageId, DataCallback<BaseMsg> resultCallback)
	{
		// If reading the user key throws, the key stays empty and the request is still built with
		// it.
		String userKey = "";

		try
		{
			userKey = new UserManager().getUserKey();
		} catch (Exception e)
		{
		}

		// messageId travels in the address, not in the body, and is passed on unchecked.
		String url = AddressHolder.getAdress().postMessageCenterRemove(messageId);

		List<BasicNameValuePair> postNameValuePairs = new ArrayList<>();
		postNameValuePairs.add(new BasicNameValuePair("userKey", userKey));

		RequestExecutor<BaseMsg> runnable = new RequestExecutor<>(context,BaseMsg.class, url, postNameValuePairs, resultCallback, MOTHED.POST);
		runnable.setEnable_dialog(true);
		return runnable;
	}
}
