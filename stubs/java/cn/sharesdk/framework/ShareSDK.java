// Stand-in for ShareSDK: the SDK entry point. It only notes that it was initialised; no platform
// is contacted.
package cn.sharesdk.framework;

import android.content.Context;

/**
 * Initialises sharing for the app.
 */
public class ShareSDK
{
	private static Context context;

	public static synchronized void initSDK(Context con)
	{
		Context app = con.getApplicationContext();
		context = app != null ? app : con;
	}

	/** Whether initSDK has run. */
	public static synchronized boolean isInitialized()
	{
		return context != null;
	}

	public static synchronized Context getContext()
	{
		return context;
	}
}
