package author.pelnevan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import author.pelnevan.controller.util.UserManager;
import author.pelnevan.shark.R;
import author.pelnevan.shark.activity.AssetsDetailsActivity;
import author.pelnevan.shark.activity.BuyActivity;
import author.pelnevan.shark.activity.MainActivity;
import author.pelnevan.shark.activity.MyIncomeActivity;
import author.pelnevan.shark.activity.ProductDetailsActivity;
import author.pelnevan.shark.activity.TotalAssetsActivity;
import author.pelnevan.shark.activity.WebActivity;
import author.pelnevan.standin.StandInServer;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * The money jobs from the app's start: buy a product (too little is refused, a good amount makes an
 * unpaid order and opens its pay page), redeem the current holding from the assets tab, and read
 * the income over all days and over the last week.
 */
@RunWith(RobolectricTestRunner.class)
public class MoneyJobsTest
{
	StandInServer server;

	@Before
	public void setUp()
	{
		server = TestSupport.server();
		new UserManager().removeUser();
	}

	/** Main with 13800000001 logged in. */
	static MainActivity startLoggedIn()
	{
		MainActivity main = AppStart.passSplash(AppStart.launchSplash());
		AccountTest.logIn("13800000001", "abc123");
		return main;
	}

	/** The total that the assets tab shows once it has loaded again and counted up. */
	static double assetsTotal(MainActivity main)
	{
		AppStart.selectTab(main, 0);
		AppStart.selectTab(main, 2);
		TestSupport.idleUntil(() -> !main.root2.findViewById(R.id.indeterminate_progress_library_rootlayout).isShown(), 10000);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		return number(main.getInit2().allAssets);
	}

	static double number(TextView view)
	{
		return Double.parseDouble(view.getText().toString().replace(",", ""));
	}

	@Test
	public void buyBelowTheMinimumIsRefusedAndAGoodAmountOpensTheUnpaidOrdersPayPage()
	{
		MainActivity main = startLoggedIn();
		double before = assetsTotal(main);
		AppStart.selectTab(main, 1);
		// the product runs a second activity too: the details list both
		JSONArray activities = server.data().getJSONArray("products").getJSONObject(0).getJSONArray("_activity");
		activities.add(new JSONObject().fluentPut("description", "加息0.5%").fluentPut("url", ""));
		JoinsTest.tapText(main.findViewById(R.id.viewpager_row), "稳盈宝A款 第1期");
		ProductDetailsActivity details = AccountTest.next(main, ProductDetailsActivity.class);
		try
		{
			TestSupport.idleUntil(() -> details.pro != null, 10000);
		} finally
		{
			activities.remove(1);
		}
		assertEquals(2, details.activity.getChildCount());
		assertEquals("加息0.5%", ((TextView) details.activity.getChildAt(1).findViewById(R.id.text_rate_description)).getText().toString());
		AccountTest.click(details, R.id.button_tobuy);
		BuyActivity buy = AccountTest.next(details, BuyActivity.class);
		TestSupport.idleUntil(() -> ((TextView) buy.findViewById(R.id.text_bank)).getText().toString().contains("尾号3445"), 10000);

		// the starts so far (the splash's Main among them) are cleared, so that a new one shows
		while (shadowOf(buy).getNextStartedActivity() != null)
			;
		int orders = server.orders().size();
		AccountTest.type(buy, R.id.ed_amount, "50");
		AccountTest.click(buy, R.id.button_next);
		TestSupport.idleUntil(() -> true, 0);
		assertEquals("购买金额不能低于起投金额 100 元", ShadowToast.getTextOfLatestToast());
		assertEquals(orders, server.orders().size());
		assertNull(shadowOf(buy).peekNextStartedActivity());

		AccountTest.type(buy, R.id.ed_amount, "1000");
		AccountTest.click(buy, R.id.button_next);
		WebActivity pay = AccountTest.next(buy, WebActivity.class);
		assertEquals(orders + 1, server.orders().size());
		JSONObject order = server.orders().get(orders);
		assertEquals("P1001", order.getString("serial"));
		assertEquals(1000, order.getIntValue("amount"));
		assertTrue(pay.getIntent().getStringExtra(WebActivity._url).contains("orderNumber=" + order.getString("orderNumber")));
		assertTrue(buy.isFinishing());

		// nothing is paid, so the order waits and the holdings are as they were
		assertEquals("CONFIRM", server.orders().get(orders).getString("status"));
		assertEquals(before, assetsTotal(main), 0.001);
	}

	@Test
	public void redeemingTheCurrentHoldingLowersTheAssetsTotalAndCannotBeDoneTwice()
	{
		MainActivity main = startLoggedIn();
		double before = assetsTotal(main);
		AssetsDetailsActivity details = openHolding(main, "活期宝");
		Button redeem = (Button) details.findViewById(R.id.layout_bottom_button);
		TestSupport.idleUntil(() -> redeem.isEnabled(), 10000);
		assertEquals("我要赎回", redeem.getText().toString());
		double held = number(details.textView_num) + number(details.textView_income);

		redeem.performClick();
		JoinsTest.tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认");
		TestSupport.idleUntil(() -> StandInJobsTest.shownDialog(R.id.title, "赎回成功") != null, 10000);
		Dialog done = StandInJobsTest.shownDialog(R.id.title, "赎回成功");
		JoinsTest.tapText(done.getWindow().getDecorView(), "确定");
		assertTrue(details.isFinishing());
		assertEquals(before - held, assetsTotal(main), 0.015);

		// the holding now reads 已赎回 and its button no longer takes a tap
		AssetsDetailsActivity again = openHolding(main, "活期宝");
		Button spent = (Button) again.findViewById(R.id.layout_bottom_button);
		TestSupport.idleUntil(() -> "已赎回".equals(spent.getText().toString()), 10000);
		assertFalse(spent.isEnabled());
	}

	/** 总资产 on the assets tab, then the holdings row that reads name. */
	static AssetsDetailsActivity openHolding(MainActivity main, String name)
	{
		main.findViewById(R.id.iv_total_assets).performClick();
		TotalAssetsActivity total = AccountTest.next(main, TotalAssetsActivity.class);
		ListView list = ((PullToRefreshListView) total.findViewById(R.id.pull_total)).getRefreshableView();
		TestSupport.idleUntil(() -> JoinsTest.find(list, name) != null, 10000);
		JoinsTest.tapText(list, name);
		AssetsDetailsActivity details = AccountTest.next(total, AssetsDetailsActivity.class);
		total.finish();
		return details;
	}

	@Test
	public void incomeShowsEveryDayThenFewerRowsForTheLastWeek()
	{
		MainActivity main = startLoggedIn();
		AppStart.selectTab(main, 2);
		main.findViewById(R.id.ll_total_assets_content).performClick();
		MyIncomeActivity income = AccountTest.next(main, MyIncomeActivity.class);
		TextView total = (TextView) income.findViewById(R.id.text_income_all);
		TestSupport.idleUntil(() -> ListsTest.count(income, R.id.list) > 0 && total.getText().length() > 0, 10000);
		int allRows = ListsTest.count(income, R.id.list);
		double all = number(total);
		assertTrue(all > 0);

		// a pull-up adds the next page; coming back to the screen starts again from the first
		PullToRefreshListView pull = (PullToRefreshListView) income.findViewById(R.id.list);
		((PullToRefreshBase.OnRefreshListener2<ListView>) ReflectionHelpers.getField(pull, "mOnRefreshListener2")).onPullUpToRefresh(pull);
		TestSupport.idleUntil(() -> ListsTest.count(income, R.id.list) > allRows, 10000);
		JoinsTest.inst().callActivityOnPause(income);
		JoinsTest.inst().callActivityOnResume(income);
		TestSupport.idleUntil(() -> ListsTest.count(income, R.id.list) == allRows, 10000);

		income.findViewById(R.id.select).performClick();
		View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
		JoinsTest.tapText(popup, "近一周");
		TestSupport.idleUntil(() -> ListsTest.count(income, R.id.list) == 7, 10000);
		assertTrue(allRows + " rows for 全部", allRows > 7);
		assertEquals("近一周", ((TextView) income.findViewById(R.id.select_text)).getText().toString());
		// the week's total is its rows added up, and less than the total over every day
		ListView list = ((PullToRefreshListView) income.findViewById(R.id.list)).getRefreshableView();
		double rows = 0;
		for (int i = 0; i < 7; i++)
			rows += number((TextView) RedEnvelopeTest.row(list, i).findViewById(R.id.assets_item_amount));
		assertEquals(rows, number(total), 0.05);
		assertTrue(number(total) < all);
	}
}
