package author.pelnevan.controller.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import author.pelnevan.model.entity.user;
import author.pelnevan.shark.ActivityLoadInterface;
import author.pelnevan.shark.SharkApplocation;
import author.pelnevan.shark.activity.LoginActivity;
import author.pelnevan.shark.activity.MainActivity;
import author.pelnevan.shark.activity.SplashActivity;
import author.pelnevan.shark.activity.WebActivity;

/**
 * Opens app screens from anywhere, the application context included (push clicks, web page
 * scripts). Screens opened without MainActivity behind them restart the app from the splash when
 * they close.
 */
public class ActivityNavigator
{
	final Context context;

	public ActivityNavigator(Context context)
	{
		this.context = context;
	}

	public SharkApplocation getSharkApp()
	{
		return (SharkApplocation) context.getApplicationContext();
	}

	/**
	 * Starts intent when a user is logged in. Otherwise LoginActivity opens with the extra "call"
	 * set to code, which tells it where the user was going (0 messages or zero-yuan orders, 1
	 * account, 3 invite, 5 income, 6 shake). A failed user lookup counts as logged out.
	 */
	public static void goToActivityIfLogined(Context context, Intent intent, int code)
	{
		user current = null;
		try
		{
			current = new UserManager().getUser();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		if (current != null)
		{
			start(context, intent);
		}
		else
		{
			start(context, new Intent(context, LoginActivity.class).putExtra("call", code));
		}
	}

	/**
	 * Opens cls. When it is destroyed and no MainActivity is alive, the app restarts from the
	 * splash, so closing a screen opened from a notification does not leave the user outside the
	 * app.
	 */
	public void gotoActivityAndCheckMainNull(Class<? extends Activity> cls)
	{
		getSharkApp().addActivityInterface(new MainActivityDestroyListener(this, cls,
				ActivityLoadInterface.TYPE.Destroyed));
		start(context, new Intent(context, cls));
	}

	/**
	 * Brings MainActivity up (reusing a running one) and selects tab 0 home, 1 products, 2 assets
	 * or 3 more once it resumes.
	 */
	public void gotoMainActivity(int tab)
	{
		getSharkApp().addActivityInterface(new SelectCardListener(this, MainActivity.class,
				ActivityLoadInterface.TYPE.Resumed, tab));
		Intent intent = new Intent(context, MainActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		start(context, intent);
	}

	public void gotoWebActivity(String url)
	{
		start(context, new Intent(context, WebActivity.class).putExtra("url", url));
	}

	/**
	 * Restarts the app from the splash in a fresh task. Uses the application context, since the
	 * caller may be an activity being destroyed.
	 */
	public void gotoRestSplash()
	{
		Context app = context.getApplicationContext();
		Intent intent = new Intent(app, SplashActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		app.startActivity(intent);
	}

	/**
	 * A context that is not an Activity (the application, a service) needs a new task.
	 */
	static void start(Context context, Intent intent)
	{
		if (!(context instanceof Activity))
		{
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(intent);
	}
}
