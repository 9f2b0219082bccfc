/*
 * Drives rows of the More tab from a fresh start. It covers the customer-service hotline dialog,
 * the share sheet, the invite row that needs a login, and the banner's web page. Each test starts
 * the server and clears the user in setUp, then opens main through JoinsTest.start. Dialog buttons
 * are pressed through tapInDialog, which always uses the most recently shown dialog. Started
 * intents are read from Robolectric's shared record of started activities.
 */
package author.pelnevan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.webkit.WebView;
import android.widget.TextView;

import author.pelnevan.controller.util.UserManager;
import author.pelnevan.shark.R;
import author.pelnevan.shark.activity.CustomerActivity;
import author.pelnevan.shark.activity.LoginActivity;
import author.pelnevan.shark.activity.MainActivity;
import author.pelnevan.shark.activity.RedEnvelopeActivity;
import author.pelnevan.shark.activity.WebActivity;

import cn.sharesdk.onekeyshare.OnekeyShare;

import java.lang.reflect.Method;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Rows of the More tab: the hotline call from customer service, sharing and inviting friends, and a
 * web page with the common parameters whose script opens the red envelopes.
 */
@RunWith(RobolectricTestRunner.class)
public class MoreJobsTest
{
	@Before
	public void setUp()
	{
		// Runs before each test, so no login or server state carries over from an earlier test.
		TestSupport.server();
		new UserManager().removeUser();
	}

	static void tapInDialog(String text)
	{
		// Finds the button by its visible text in the latest dialog's window, so the click that
		// opens that dialog must come first.
		JoinsTest.tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
	}

	@Test
	public void hotlineIsCalledOnlyOnCall()
	{
		MainActivity main = JoinsTest.start();
		AppStart.selectTab(main, 3);
		main.findViewById(R.id.pl_customerservice).performClick();
		CustomerActivity customer = AccountTest.next(main, CustomerActivity.class);

		// started screens of every activity share one stack; 取消 must put nothing on it
		Intent before = shadowOf(customer).peekNextStartedActivity();
		customer.findViewById(R.id.call_phone).performClick();
		tapInDialog("取消");
		assertSame(before, shadowOf(customer).peekNextStartedActivity());
		customer.findViewById(R.id.call_phone).performClick();
		tapInDialog("呼叫");
		// getNextStartedActivity consumes the intent, unlike the peek above.
		Intent call = shadowOf(customer).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:4008001234", call.getDataString());
	}

	@Test
	public void shareSendsTheConfiguredTextAndInviteAsksForALogInFirst()
	{
		MainActivity main = JoinsTest.start();
		AppStart.selectTab(main, 3);
		// Clearing the last shown share first means the checks below can only see the share sent
		// by this tap.
		OnekeyShare.lastShown = null;
		main.findViewById(R.id.pl_share).performClick();
		Dialog sheet = ShadowDialog.getLatestDialog();
		tapInDialog("短信");
		OnekeyShare sent = OnekeyShare.lastShown;
		assertEquals("ShortMessage", sent.get("platform"));
		assertEquals("稳健理财，轻松收益，快来一起体验：", sent.get("title"));
		// SMS and Weibo carry the link at the end of the text
		assertEquals("稳健理财，轻松收益，快来一起体验：https://www.wealthapp.example/share", sent.get("text"));
		assertEquals("https://www.wealthapp.example/share", sent.get("url"));
		// Choosing a platform must also close the sheet.
		assertFalse(sheet.isShowing());

		main.findViewById(R.id.pl_invite_friends).performClick();
		// The first invite tap is made while logged out, so it opens the login screen instead of
		// the invite page.
		LoginActivity login = AccountTest.next(main, LoginActivity.class);
		AccountTest.type(login, R.id.login_phone, "13800000001");
		AccountTest.type(login, R.id.login_password, "abc123");
		AccountTest.click(login, R.id.btn_login);
		// Waits for the login screen to close itself before tapping invite again.
		TestSupport.idleUntil(login::isFinishing, 10000);
		main.findViewById(R.id.pl_invite_friends).performClick();
		WebActivity invite = AccountTest.next(main, WebActivity.class);
		assertEquals("邀请好友", ((TextView) invite.findViewById(R.id.headerTitle)).getText().toString());
	}

	@Test
	public void aWebPageCarriesTheCommonParamsAndItsScriptOpensTheRedEnvelopes() throws Exception
	{
		MainActivity main = JoinsTest.start();
		AccountTest.logIn("13800000001", "abc123");
		AppStart.selectTab(main, 3);
		main.findViewById(R.id.banner).performClick();
		WebActivity web = AccountTest.next(main, WebActivity.class);
		WebView page = (WebView) web.findViewById(R.id.webview);
		// The expected URL ends with the user key read after login, so it only matches if the page
		// was loaded with the logged-in user's key.
		assertEquals("https://www.wealthapp.example/page/banner?os=Android&osVersion=" + Build.VERSION.RELEASE
				+ "&version=1&userKey=" + new UserManager().getUserKey(), shadowOf(page).getLastLoadedUrl());

		// as the page's script calls myjs.showBonuses()
		Object js = shadowOf(page).getJavascriptInterface("myjs");
		// The interface is looked up by its page name, myjs, and its method is called by
		// reflection. setAccessible lets the call work even if the object's class is not public.
		Method showBonuses = js.getClass().getMethod("showBonuses");
		showBonuses.setAccessible(true);
		showBonuses.invoke(js);
		RedEnvelopeActivity envelopes = AccountTest.next(web, RedEnvelopeActivity.class);
		assertTrue(web.isFinishing());
		// The envelope list must reach 2 rows, which matches the two envelopes the login has
		// elsewhere.
		TestSupport.idleUntil(() -> ListsTest.count(envelopes, R.id.pull) == 2, 10000);
	}
}
