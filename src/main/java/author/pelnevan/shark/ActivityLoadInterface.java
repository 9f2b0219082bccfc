package author.pelnevan.shark;

import android.app.Activity;
import android.os.Bundle;

/**
 * A one-shot hook. It runs when an activity of exactly this class reaches the given lifecycle
 * step, and is then discarded (see SharkApplocation.executeInterface).
 */
public abstract class ActivityLoadInterface
{

	/**
	 * The lifecycle step a hook waits for.
	 */
	public enum TYPE
	{
		Created, Started, Resumed, Paused, Stopped, Destroyed, SaveInstanceState
	}

	private Class<?> activityClass;

	private TYPE type;

	public ActivityLoadInterface(Class<?> activityClass, TYPE type)
	{
		this.activityClass = activityClass;
		this.type = type;
	}

	public Class<?> getActivityClass()
	{
		return activityClass;
	}

	public TYPE getType()
	{
		return type;
	}

	public void onActivityCreated(Activity activity)
	{
	}

	public void onActivityStarted(Activity activity)
	{
	}

	public void onActivityResumed(Activity activity)
	{
	}

	public void onActivityPaused(Activity activity)
	{
	}

	public void onActivityStopped(Activity activity)
	{
	}

	public void onActivityDestroyed(Activity activity)
	{
	}

	public void onActivitySaveInstanceState(Activity activity, Bundle outState)
	{
	}
}
