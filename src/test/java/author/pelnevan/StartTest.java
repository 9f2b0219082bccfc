package author.pelnevan;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import author.pelnevan.model.db.ModelStore;
import author.pelnevan.model.entity.table.Table_apkversion_data;
import author.pelnevan.shark.R;
import author.pelnevan.shark.activity.MainActivity;
import author.pelnevan.shark.activity.SplashActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: splash, the guide on a first run only, MainActivity with the stand-in's data on the
 * home and products tabs.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest
{
	@Test
	public void splashLeadsToMainWithHomeAndProducts()
	{
		TestSupport.server();
		// the app's database outlives one test: forget the versions that earlier starts recorded
		new ModelStore(RuntimeEnvironment.getApplication(), Table_apkversion_data.class).deleteTable();
		SplashActivity splash = AppStart.launchSplash();
		assertNotNull("the guide shows on a first run", AppStart.guidePager(splash));
		MainActivity main = AppStart.passSplash(splash);

		List<String> home = AppStart.texts(main.findViewById(R.id.viewpager_row));
		assertTrue(home.toString(), home.contains("稳盈宝A款 第1期"));

		AppStart.selectTab(main, 1);
		List<String> products = AppStart.texts(main.findViewById(R.id.viewpager_row));
		assertTrue(products.toString(), products.contains("新手专享 第8期"));

		// a second start of the same version goes straight on
		SplashActivity again = AppStart.launchSplash();
		assertNull(AppStart.guidePager(again));
		assertNotNull(AppStart.startedMain(again));
	}
}
