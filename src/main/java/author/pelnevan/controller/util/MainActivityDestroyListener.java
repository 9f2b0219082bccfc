/*
 * Watches for an activity being destroyed. Once the app no longer holds a MainActivity, it sends
 * the navigator back through gotoRestSplash.
 */
package author.pelnevan.controller.util;

import android.app.Activity;

import author.pelnevan.shark.ActivityLoadInterface;
import author.pelnevan.shark.activity.MainActivity;

class MainActivityDestroyListener extends ActivityLoadInterface {
	final ActivityNavigator outer;

	MainActivityDestroyListener(ActivityNavigator outer, Class<?> targetClazz,
			TYPE type) {
		super(targetClazz, type);
		this.outer = outer;
	}

	@Override
	public void onActivityDestroyed(Activity activity) {
		// The base handling runs before the check.
		super.onActivityDestroyed(activity);
		if (outer.getSharkApp().getActivity(MainActivity.class) == null)
			outer.gotoRestSplash();
	}
}
