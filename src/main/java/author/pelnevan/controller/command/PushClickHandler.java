/*
 * Forwards a clicked push notification to PushInitTask.handleNotificationClick, passing the
 * application context rather than the one received.
 */
package author.pelnevan.controller.command;

import android.content.Context;

import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

class PushClickHandler extends UmengNotificationClickHandler{

	final PushInitTask owner;
	
	PushClickHandler(PushInitTask owner){
		this.owner = owner;
	}
	
	/**
	  * 点击通知后的回调于此执行
	  */
	 @Override
	 public void handleMessage(Context context, UMessage message){
		 owner.handleNotificationClick(context.getApplicationContext(), message);
	 }
}
