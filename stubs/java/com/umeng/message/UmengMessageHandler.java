// Stand-in for the Umeng push SDK: turns an arriving message into a posted notification.
package com.umeng.message;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.umeng.message.entity.UMessage;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Handles an arriving push message: builds its notification with getNotification (which the app
 * may override) and posts it through NotificationManager.
 */
public class UmengMessageHandler
{
	/** Channel the notifications are posted on (Android 8 and later). */
	public static final String CHANNEL_ID = "umeng_push";

	private static final AtomicInteger nextId = new AtomicInteger(1);

	/**
	 * Builds and posts the notification of one message. Returns the id it was posted with, or -1
	 * when getNotification gave null (nothing is shown then).
	 */
	public int handleMessage(Context context, UMessage msg)
	{
		Notification notification = getNotification(context, msg);
		if (notification == null)
		{
			return -1;
		}
		NotificationManager manager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		if (Build.VERSION.SDK_INT >= 26 && manager.getNotificationChannel(CHANNEL_ID) == null)
		{
			manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Push",
					NotificationManager.IMPORTANCE_DEFAULT));
		}
		int id = nextId.getAndIncrement();
		manager.notify(id, notification);
		return id;
	}

	/**
	 * The default notification: message title and text, the app icon, closed when tapped.
	 */
	@SuppressWarnings("deprecation")
	public Notification getNotification(Context context, UMessage msg)
	{
		Notification.Builder builder = Build.VERSION.SDK_INT >= 26
				? new Notification.Builder(context, CHANNEL_ID)
				: new Notification.Builder(context);
		int icon = context.getApplicationInfo().icon;
		builder.setSmallIcon(icon != 0 ? icon : android.R.drawable.stat_notify_chat);
		builder.setContentTitle(msg.title);
		builder.setContentText(msg.text);
		builder.setTicker(msg.title);
		builder.setAutoCancel(true);
		return builder.build();
	}
}
