/*
 * Builds a POST feedback request with the dialog flag on. The form fields are the user key, the
 * feedback content, the contact details and an extra URL value. The MsgObj reply goes to the
 * caller's callback.
 */
package author.pelnevan.model.runnable.templete;

import android.content.Context;

import author.pelnevan.controller.util.UserManager;
import author.pelnevan.model.config.AddressHolder;
import author.pelnevan.model.entity.MsgObj;
import author.pelnevan.model.runnable.callback.DataCallback;
import author.pelnevan.model.runnable.callback.RequestExecutor;

import cry.xutils.MOTHED;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * 意见反馈任务构造工具
 * 
 * @see OpinionTemplate#getTemplete(android.content.Context, String, String, String,
 *      DataCallback)
 */
public class OpinionTemplate
{
	public RequestExecutor<MsgObj> getTemplete(Context context, String content, String contact, String urlAddress,
			DataCallback<MsgObj> resultCallback)
	{
		String url = AddressHolder.getAdress().postOpinion();

		List<BasicNameValuePair> nameValuePairs = new ArrayList<>();
		// Unlike the message templates, this user-key read is not wrapped in try, so any exception
		// from it reaches the caller.
		nameValuePairs.add(new BasicNameValuePair("userKey", new UserManager().getUserKey()));
		nameValuePairs.add(new BasicNameValuePair("content", content));
		nameValuePairs.add(new BasicNameValuePair("contact", contact));
		// The field name is the upper-case URL, and it carries urlAddress as given.
		nameValuePairs.add(new BasicNameValuePair("URL", urlAddress));

		RequestExecutor<MsgObj> runnable = new RequestExecutor<>(context,MsgObj.class, url, nameValuePairs, resultCallback, MOTHED.POST);
		runnable.setEnable_dialog(true);
		return runnable;
	}
}
