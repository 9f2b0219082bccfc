/*
 * Builds a GET executor that marks one message, identified by nid, as read for the current user
 * key, with BaseMsg as the result type.
 */
package author.pelnevan.model.runnable.templete;

import android.content.Context;

import author.pelnevan.controller.util.UserManager;
import author.pelnevan.model.config.AddressHolder;
import author.pelnevan.model.entity.base.BaseMsg;
import author.pelnevan.model.runnable.callback.RequestExecutor;

import cry.xutils.MOTHED;

import java.util.ArrayList;

import org.apache.http.NameValuePair;

/**
 * 更新用户消息阅读状态
 * **/
public class ReadUserMessageTemplete {

	public RequestExecutor<BaseMsg> getTemplete(Context activity, String nid) {
		// The callback argument is null, so no DataCallback is supplied for the reply.
		RequestExecutor<BaseMsg> task = new RequestExecutor<BaseMsg>(
				activity,
				BaseMsg.class,
				AddressHolder.getAdress().getReadUserMessage(nid,
						new UserManager().getUserKey()),
				new ArrayList<NameValuePair>(),  null, MOTHED.GET);
		task.setEnable_LinkError(false);//无需提示网络错误
		task.setEnable_dialog(false);//无需提示活动ui
		return task;
	}

}
