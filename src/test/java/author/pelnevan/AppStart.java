package author.pelnevan;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import author.pelnevan.shark.R;
import author.pelnevan.shark.activity.LoginActivity;
import author.pelnevan.shark.activity.MainActivity;
import author.pelnevan.shark.activity.SplashActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as Android would, against the server stand-in: SplashActivity, the guide on a
 * first run, then MainActivity, its four tabs and the log-in screen. Prints what each screen shows and saves a PNG
 * of it under target/screens. Run: mvn -B test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart
{
	@Test
	public void start() throws Exception
	{
		TestSupport.server();
		SplashActivity splash = launchSplash();
		show(splash, "splash");
		MainActivity main = passSplash(splash);
		String[] tabs = { "home", "products", "assets", "more" };
		for (int i = 0; i < tabs.length; i++)
		{
			selectTab(main, i);
			show(main, "main-" + tabs[i]);
		}
		// the assets tab's log-in button, as a logged-out user taps it
		selectTab(main, 2);
		main.findViewById(R.id.bt_login).performClick();
		Activity login = Robolectric.buildActivity(LoginActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
		TestSupport.idleUntil(() -> true, 0);
		show(login, "login");
	}

	/** Launches the launcher activity and waits for the guide or the next screen. */
	static SplashActivity launchSplash()
	{
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		TestSupport.idleUntil(() -> guidePager(splash) != null || startedMain(splash) != null, 15000);
		return splash;
	}

	/** Swipes the guide to its last page and taps it when the guide shows; returns MainActivity. */
	static MainActivity passSplash(SplashActivity splash)
	{
		ViewPager pager = guidePager(splash);
		if (pager != null)
		{
			pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
			TestSupport.idleUntil(() -> true, 0);
			View last = (View) pager.getAdapter().instantiateItem(pager, pager.getAdapter().getCount() - 1);
			last.performClick();
		}
		TestSupport.idleUntil(() -> startedMain(splash) != null, 15000);
		MainActivity main = Robolectric.buildActivity(MainActivity.class, startedMain(splash)).setup().get();
		TestSupport.idleUntil(() -> true, 0);
		return main;
	}

	static ViewPager guidePager(Activity activity)
	{
		View pager = activity.getWindow().getDecorView().findViewById(R.id.home_activity_guide_pager);
		return pager instanceof ViewPager && pager.isShown() ? (ViewPager) pager : null;
	}

	static Intent startedMain(Activity activity)
	{
		Intent next = shadowOf(activity).peekNextStartedActivity();
		return next != null && next.getComponent() != null
				&& next.getComponent().getClassName().equals(MainActivity.class.getName()) ? next : null;
	}

	/** Taps the bottom bar's tab i, as a user does, and lets its requests finish. */
	static void selectTab(MainActivity main, int i)
	{
		ViewGroup group = (ViewGroup) main.findViewById(R.id.bottom_group);
		group.getChildAt(i).performClick();
		long end = System.currentTimeMillis() + 1500;
		TestSupport.idleUntil(() -> System.currentTimeMillis() > end, 5000);
	}

	/** The texts of every TextView under the view that is on the screen, in layout order. */
	static List<String> texts(View view)
	{
		List<String> out = new ArrayList<>();
		if (!view.isShown() || !view.getGlobalVisibleRect(new Rect()))
			return out;
		if (view instanceof TextView && ((TextView) view).getText().length() > 0)
			out.add(((TextView) view).getText().toString());
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				out.addAll(texts(((ViewGroup) view).getChildAt(i)));
		return out;
	}

	static void show(Activity activity, String name) throws Exception
	{
		View root = activity.getWindow().getDecorView();
		int w = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().widthPixels;
		int h = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().heightPixels;
		root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, w, h);
		System.out.println("== " + name + " (" + activity.getClass().getSimpleName() + "): " + texts(root));
		Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		File dir = new File("target/screens");
		dir.mkdirs();
		try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png")))
		{
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
