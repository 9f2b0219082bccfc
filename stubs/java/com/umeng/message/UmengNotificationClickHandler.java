// Stand-in for the Umeng push SDK: what happens when the user taps a push notification.
package com.umeng.message;

import android.content.Context;
import android.content.Intent;

import com.umeng.message.entity.UMessage;

/**
 * Called when a push notification is tapped. By default it opens the app's launcher screen; the
 * app overrides handleMessage to route the tap itself.
 */
public class UmengNotificationClickHandler
{
	public void handleMessage(Context context, UMessage msg)
	{
		launchApp(context, msg);
	}

	/**
	 * Starts the app's launch activity in a new task; does nothing when the app has none.
	 */
	public void launchApp(Context context, UMessage msg)
	{
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		if (intent == null)
		{
			return;
		}
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}
}
