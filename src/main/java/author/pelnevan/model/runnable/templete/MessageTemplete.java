/*
 * Builds a GET executor for the user's message list, passing type, a count of 20 and the current
 * user key to the address.
 */
package author.pelnevan.model.runnable.templete;

import android.content.Context;

import author.pelnevan.controller.util.UserManager;
import author.pelnevan.model.config.AddressHolder;
import author.pelnevan.model.entity.Message_s;
import author.pelnevan.model.runnable.callback.DataCallback;
import author.pelnevan.model.runnable.callback.RequestExecutor;

import cry.xutils.MOTHED;

import java.util.ArrayList;

import org.apache.http.NameValuePair;

/**
 * 用户消息列表
 * 
 * **/
public class MessageTemplete {

	public RequestExecutor<Message_s> getTemplete(Context context, DataCallback<Message_s> t, int type) {
		String useremail = "";
		// If reading the user key throws, an empty key is used and the request is still built.
		try {
			useremail = new UserManager().getUserKey();
		} catch (Exception e) {
		}

		RequestExecutor<Message_s> task = new RequestExecutor<Message_s>(context, Message_s.class, AddressHolder.getAdress().getMessage(type, 20, useremail),
				new ArrayList<NameValuePair>(), t, MOTHED.GET);
		task.setEnable_dialog(true);
		return task;
	}
}
