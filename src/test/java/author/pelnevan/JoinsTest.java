/*
 * Exercises features reached across screens: the product page's income calculator, tab changes
 * asked for by a web page's JavaScript interface or by a push click, a push with no extras, and
 * feedback carrying a picked image. Its static helpers are shared: start launches through the
 * splash to MainActivity, find and tapText locate a row by its text and click it, and cover and
 * bringBack drive MainActivity's lifecycle through Instrumentation. Because each later screen is
 * built on its own, those lifecycle calls are what stand for Main going behind a screen and coming
 * back.
 */
package author.pelnevan;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import author.pelnevan.shark.R;
import author.pelnevan.shark.activity.CuclarActivity;
import author.pelnevan.shark.activity.MainActivity;
import author.pelnevan.shark.activity.OpinionActivity;
import author.pelnevan.shark.activity.ProductDetailsActivity;
import author.pelnevan.shark.activity.SplashActivity;
import author.pelnevan.shark.activity.WebActivity;
import author.pelnevan.standin.StandInServer;
import author.pelnevan.view.dialog.CalculatorDialog;

import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * The parts that are joined only now: the income calculator on a product's page, tab changes asked
 * for by a web page or a push, a push with no extras, and an image sent with feedback.
 */
@RunWith(RobolectricTestRunner.class)
public class JoinsTest
{
	static Instrumentation inst()
	{
		// The instrumentation that Robolectric provides, used to call lifecycle methods on
		// activities that are already built.
		return InstrumentationRegistry.getInstrumentation();
	}

	static MainActivity start()
	{
		// The server is fetched before the splash is launched, so its requests have somewhere to
		// go.
		TestSupport.server();
		return AppStart.passSplash(AppStart.launchSplash());
	}

	/** Taps the row that shows text, as a user taps a list item. */
	static void tapText(View root, String text)
	{
		// If no TextView matches, find returns null and this line fails with a
		// NullPointerException.
		View v = find(root, text);
		// Climbs from the label to the first ancestor that has a click listener, such as the row's
		// layout, and clicks that.
		while (!v.hasOnClickListeners())
			v = (View) v.getParent();
		v.performClick();
	}

	static View find(View view, String text)
	{
		// The text must equal the view's whole text; the search is depth first, and the first
		// match in child order wins.
		if (view instanceof TextView && text.equals(((TextView) view).getText().toString()))
			return view;
		// The instanceof test is in the loop condition, so a leaf view is never cast to ViewGroup.
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++)
		{
			View found = find(((ViewGroup) view).getChildAt(i), text);
			if (found != null)
				return found;
		}
		return null;
	}

	/** Main goes behind another screen: Android pauses and stops it. */
	static void cover(MainActivity main)
	{
		inst().callActivityOnPause(main);
		inst().callActivityOnStop(main);
	}

	/** Main comes back to the front with intent (it is single-top) and its requests finish. */
	static void bringBack(MainActivity main, Intent intent)
	{
		// Fails if the link or push started some other screen rather than MainActivity.
		assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
		inst().callActivityOnRestart(main);
		inst().callActivityOnStart(main);
		// The new intent arrives after start and before resume, as it does for a single-top
		// activity brought to the front; Main reads the requested tab from it.
		inst().callActivityOnNewIntent(main, intent);
		inst().callActivityOnResume(main);
		// About 1.5 s of wall time is idled so that requests sent on resume can answer before the
		// caller checks.
		long end = System.currentTimeMillis() + 1500;
		TestSupport.idleUntil(() -> System.currentTimeMillis() > end, 5000);
	}

	@Test
	public void calculatorOpensForAFixedAndACurrentProduct() throws Exception
	{
		MainActivity main = start();
		AppStart.selectTab(main, 1);
		// Tab 1 is the products tab; its list row is found by the product's name and tapped.
		tapText(main.findViewById(R.id.viewpager_row), "稳盈宝A款 第1期");
		ProductDetailsActivity fixed = AccountTest.next(main, ProductDetailsActivity.class);
		// pro is set once the product has loaded, and the calculator needs it.
		TestSupport.idleUntil(() -> fixed.pro != null, 10000);
		fixed.cuclar.performClick();
		CalculatorDialog dialog = (CalculatorDialog) ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		// The dialog is prefilled from the loaded fixed-term product's rate and term.
		assertEquals("8.50%", dialog.getYearincome().getText().toString());
		assertEquals("90", dialog.getDay().getText().toString());
		dialog.dismiss();
		fixed.finish();

		// further down the list, as a user scrolls
		ListView list = ((PullToRefreshListView) main.root1.findViewById(R.id.pullToRefreshListView1)).getRefreshableView();
		// Rows are selected one at a time until the current product's row has a view that find can
		// reach.
		for (int row = 0; find(list, "活期宝") == null && row < list.getCount(); row++)
		{
			list.setSelection(row);
			TestSupport.idleUntil(() -> true, 0);
		}
		tapText(list, "活期宝");
		ProductDetailsActivity current = AccountTest.next(main, ProductDetailsActivity.class);
		TestSupport.idleUntil(() -> current.pro != null, 10000);
		current.cuclar.performClick();
		CuclarActivity cuclar = AccountTest.next(current, CuclarActivity.class);
		// A current product opens CuclarActivity instead of the dialog, and passes rules whose
		// text contains "91-365".
		assertTrue(cuclar.getIntent().getStringExtra(CuclarActivity._RULES).contains("91-365"));
	}

	@Test
	public void aLinkAndAPushChangeTheTab() throws Exception
	{
		MainActivity main = start();
		AppStart.selectTab(main, 3);
		main.findViewById(R.id.pl_common_problem).performClick();
		WebActivity web = AccountTest.next(main, WebActivity.class);
		cover(main);
		// The "myjs" object that WebActivity registers with the page; showProducts is called by
		// reflection, as the page's script would call it.
		Object page = shadowOf((WebView) web.findViewById(R.id.webview)).getJavascriptInterface("myjs");
		java.lang.reflect.Method link = page.getClass().getMethod("showProducts");
		link.setAccessible(true);
		link.invoke(page);
		// The web screen finishes and starts Main with an intent, which bringBack then delivers.
		TestSupport.idleUntil(web::isFinishing, 5000);
		bringBack(main, shadowOf(main).getNextStartedActivity());
		// Index 1 is the products tab.
		assertEquals(1, main.rootViewPager.getCurrentItem());

		AppStart.selectTab(main, 0);
		cover(main);
		// A push with openAppPage set to Product starts Main from the application, so its intent
		// is taken from the application's queue.
		PushAgent.getInstance(main).click(new UMessage("t", "x", Collections.singletonMap("openAppPage", "Product")));
		bringBack(main, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
		assertEquals(1, main.rootViewPager.getCurrentItem());
	}

	@Test
	public void aPushWithNoExtrasRestartsAtTheSplash()
	{
		MainActivity main = start();
		// With no extras, the push click starts SplashActivity instead.
		PushAgent.getInstance(main).click(new UMessage("t", "x", Collections.<String, String>emptyMap()));
		Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
	}

	@Test
	public void feedbackCarriesAnUploadedImage() throws Exception
	{
		StandInServer server = TestSupport.server();
		// ImageUploadTemplete uploads only with the device's storage mounted
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		MainActivity main = start();
		AccountTest.logIn("13800000001", "abc123");
		AppStart.selectTab(main, 3);
		main.findViewById(R.id.pl_opinion).performClick();
		OpinionActivity opinion = AccountTest.next(main, OpinionActivity.class);
		((EditText) opinion.findViewById(R.id.ed_content)).setText("图片里是出错的页面");

		opinion.findViewById(R.id.image_opinion).performClick();
		// The image button opens a GET_CONTENT picker for a result, which the test answers below
		// with a file URI.
		Intent pick = shadowOf(opinion).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
		File picked = new File(RuntimeEnvironment.getApplication().getFilesDir(), "shot.png");
		// A 60×60 solid-colour PNG in the app's files directory serves as the picked picture.
		Bitmap shot = Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888);
		shot.eraseColor(Color.rgb(30, 120, 200));
		try (FileOutputStream out = new FileOutputStream(picked))
		{
			shot.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		shadowOf(opinion).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
		ImageView image = (ImageView) opinion.findViewById(R.id.image_opinion);
		// Waits until the chosen picture is shown on the screen.
		TestSupport.idleUntil(() -> image.getDrawable() != null, 10000);

		opinion.findViewById(R.id.button_opinion).performClick();
		TestSupport.idleUntil(opinion::isFinishing, 10000);
		// The newest feedback the server has recorded; the bytes behind its URL must equal the
		// picked file's bytes, so the upload is byte for byte.
		JSONObject sent = server.feedback().get(server.feedback().size() - 1);
		assertEquals("图片里是出错的页面", sent.getString("content"));
		try (InputStream in = new URL(sent.getString("URL")).openStream())
		{
			assertArrayEquals(Files.readAllBytes(picked.toPath()), in.readAllBytes());
		}
	}
}
