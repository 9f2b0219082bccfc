/*
 * Builds the notification Umeng shows for an incoming push. It uses the notification_view layout
 * filled with the message title and text, and the launcher icon as the small icon.
 */
package author.pelnevan.controller.command;

import android.app.Notification;
import android.content.Context;
import android.widget.RemoteViews;

import author.pelnevan.R;

import com.umeng.message.UmengMessageHandler;
import com.umeng.message.entity.UMessage;

class PushMessageHandler extends UmengMessageHandler{

	final PushInitTask owner;
	
	PushMessageHandler(PushInitTask owner){
		this.owner = owner;
	}
	
	 @Override
	 public Notification getNotification(Context context, UMessage message) {

	   Notification.Builder builder = new Notification.Builder(context);
	   RemoteViews myNotificationView = new RemoteViews(context.getPackageName(), R.layout.notification_view);
	   myNotificationView.setTextViewText(R.id.notification_title, message.title+"");
	   myNotificationView.setTextViewText(R.id.notification_text, message.text+"");
	  
	   builder.setContent(myNotificationView);
	  
	   builder.setSmallIcon(R.drawable.ic_launcher);
	   
	   Notification mNotification = builder.build();
	  
	   // The custom layout is also assigned directly on the built notification, alongside the
	   // builder's setContent.
	   mNotification.contentView = myNotificationView;
	   // DEFAULT_ALL turns on the default sound, vibration and lights.
	   mNotification.defaults = Notification.DEFAULT_ALL;//设置通知信息，全部默认
	   return mNotification;
	 }
}
