package author.pelnevan.controller.util;

import android.app.Activity;
import android.os.Build;
import android.view.Window;
import android.view.WindowManager;

/**
 * Sets the colour of the status bar. Before API 21 the system draws the bar itself and nothing
 * changes.
 */
public class StatusBarUtil
{
	public static void setDefaultColor(Activity activity, int color)
	{
		if (activity == null || Build.VERSION.SDK_INT < 21)
			return;
		try
		{
			Window window = activity.getWindow();
			window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			window.setStatusBarColor(color);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
}
