/*
 * Reads the products, order-details and account-settings screens as on-screen text in order, and
 * checks that each value appears right after its label. reads looks for a run of texts inside
 * AppStart.texts, and AppStart.show saves each screen as a picture. Graphics run in native mode.
 * draw drives the gesture pad with real touch events, so the lock is set the way a finger would
 * set it. tearDown turns the lock off and resets its password while a user is still logged in,
 * because those settings are stored outside a single test's application.
 */
package author.pelnevan;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import author.pelnevan.controller.util.DateUtil;
import author.pelnevan.controller.util.LocusSettings;
import author.pelnevan.controller.util.UserManager;
import author.pelnevan.shark.R;
import author.pelnevan.shark.activity.AccountSettingActivity;
import author.pelnevan.shark.activity.MainActivity;
import author.pelnevan.shark.activity.OrderDetailsActivity;

import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Screens read as their code fills them: each value stands by its own label, and the gesture lock
 * turns on from the switch in the 手势密码 row. Saves PNGs of the screens under target/screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScreensTest
{
	@Before
	public void setUp()
	{
		TestSupport.server();
		new UserManager().removeUser();
	}

	@After
	public void tearDown()
	{
		// the lock's settings live in the database that outlives one test's application
		if (new UserManager().getUser() != null)
			new LocusSettings(RuntimeEnvironment.getApplication()).setOpen(false).resetPassWord("");
		// The user is removed only after the lock settings are reset, because that reset happens
		// only while a user is present.
		new UserManager().removeUser();
	}

	/** True when the texts on screen hold the given ones one after another. */
	static boolean reads(View root, String... run)
	{
		// Requires the texts to be consecutive. For screen texts [a, 8.50%, 约定年利率] and the run
		// (8.50%, 约定年利率), the match starts at 1, so reads returns true.
		return Collections.indexOfSubList(AppStart.texts(root), List.of(run)) >= 0;
	}

	@Test
	public void valuesStandByTheirLabels() throws Exception
	{
		MainActivity main = AppStart.passSplash(AppStart.launchSplash());
		AppStart.selectTab(main, 1);
		AppStart.show(main, "screens-products");
		// On failure, the message lists every text on the products screen.
		assertTrue(AppStart.texts(main.getWindow().getDecorView()).toString(),
				reads(main.getWindow().getDecorView(), "8.50%", "约定年利率", "90", "理财期限", "100", "起投金额(元)"));

		String trade = "{\"orderNumber\":\"SH20240001\",\"amount\":\"5000\",\"createDate\":\"1700000000000\",\"statusStr\":\"交易成功\","
				+ "\"product\":{\"name\":\"稳盈宝A款 第1期\"},\"bankcard\":{\"bankName\":\"工商银行\",\"cardNumber\":\"6222020200112233445\",\"bankCode\":\"01020000\"}}";
		// The order reaches the details screen as a JSON string in the intent extra named by
		// _morder.
		OrderDetailsActivity order = Robolectric.buildActivity(OrderDetailsActivity.class,
				new Intent().putExtra(OrderDetailsActivity._morder, trade)).setup().get();
		AppStart.show(order, "screens-order");
		View root = order.getWindow().getDecorView();
		List<String> texts = AppStart.texts(root);
		assertTrue(texts.toString(), reads(root, "订单编号", "SH20240001"));
		assertTrue(texts.toString(), reads(root, "订单状态", "交易成功"));
		// The expected time comes from DateUtil, the same formatter the screen uses, so the check
		// does not depend on the machine's time zone.
		assertTrue(texts.toString(), reads(root, "下单时间", DateUtil.getDateAndTime("1700000000000")));
		// The value after the card label only needs to begin with the bank name, because more text
		// follows on the same line.
		assertTrue(texts.toString(), texts.get(texts.indexOf("支付银行卡") + 1).startsWith("工商银行"));
	}

	/** Draws a pattern on the 3×3 pad through the given points, as a finger does. */
	static void draw(View pad, int... points)
	{
		// Treats the pad as a centred square grid based on its shorter side. On a 300×400 pad,
		// cell is 100, left is 0 and top is 50, so point 5 (column 2, row 1) is touched at x 250,
		// y 200.
		float cell = Math.min(pad.getWidth(), pad.getHeight()) / 3f;
		float left = (pad.getWidth() - cell * 3) / 2, top = (pad.getHeight() - cell * 3) / 2;
		long t = SystemClock.uptimeMillis();
		for (int i = 0; i < points.length; i++)
		{
			// The first point presses down and each later point moves, each one millisecond apart.
			// The release is sent at the last point.
			int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
			pad.dispatchTouchEvent(MotionEvent.obtain(t, t + i, action, left + cell * (points[i] % 3 + 0.5f),
					top + cell * (points[i] / 3 + 0.5f), 0));
		}
		int last = points[points.length - 1];
		pad.dispatchTouchEvent(MotionEvent.obtain(t, t + points.length, MotionEvent.ACTION_UP,
				left + cell * (last % 3 + 0.5f), top + cell * (last / 3 + 0.5f), 0));
		// Lets the pad's pending work run before the next draw or check.
		TestSupport.idleUntil(() -> true, 0);
	}

	@Test
	public void gestureLockTurnsOnFromItsRow() throws Exception
	{
		AccountTest.logIn("13800000001", "abc123");
		AccountSettingActivity settings = Robolectric.buildActivity(AccountSettingActivity.class, new Intent()).setup().get();
		TestSupport.idleUntil(() -> true, 0);
		AppStart.show(settings, "screens-account-settings");
		assertTrue(reads(settings.getWindow().getDecorView(), "张三", "已认证"));

		// the switch the user sees in the 手势密码 row
		ViewGroup row = (ViewGroup) settings.findViewById(R.id.rl_locus);
		CheckBox seen = null;
		// The row can hold more than one CheckBox. Only a shown one counts, and if several are
		// shown, the last wins. If none is shown, seen stays null and the click throws.
		for (int i = 0; i < row.getChildCount(); i++)
			if (row.getChildAt(i) instanceof CheckBox && row.getChildAt(i).isShown())
				seen = (CheckBox) row.getChildAt(i);
		seen.performClick();
		// Waits up to 5000 for the pad's dialog to appear.
		TestSupport.idleUntil(() -> ShadowDialog.getLatestDialog() != null, 5000);
		View pad = ShadowDialog.getLatestDialog().findViewById(R.id.mLocusPassWordView);
		// Draws the same four-point pattern twice in a row. The checks below require the lock to
		// be on after the second draw.
		draw(pad, 0, 1, 2, 5);
		draw(pad, 0, 1, 2, 5);

		// The lock state is read back through LocusSettings, not only from the switch, so both
		// what is saved and what the screen shows are checked.
		assertTrue(new LocusSettings(settings).getOpen());
		assertTrue(seen.isChecked());
		assertTrue(settings.findViewById(R.id.layout_gesturepassword_setlocus).isShown());
		AppStart.show(settings, "screens-lock-on");
	}
}
