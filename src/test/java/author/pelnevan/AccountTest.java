/*
 * Drives the account screens under Robolectric as a user would, opening each activity from the
 * intent the one before it started, typing into its fields, clicking its buttons and then checking
 * the user that UserManager has stored. SMS codes are read from the server's lastCode record,
 * keyed by the number's digits, even where a number is typed with spaces. setUp clears the stored
 * user and tearDown idles the main looper past the resend countdowns, so that each test starts
 * logged out with fresh screens. The static helpers open, next, type, click and logIn are also
 * used by CardsTest, JoinsTest and HomeJobsTest.
 */
package author.pelnevan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;

import author.pelnevan.controller.util.UserManager;
import author.pelnevan.model.entity.user;
import author.pelnevan.shark.R;
import author.pelnevan.shark.activity.AccountSettingActivity;
import author.pelnevan.shark.activity.ForgetCheckMobileActivity;
import author.pelnevan.shark.activity.LoginActivity;
import author.pelnevan.shark.activity.RegisterActivity;
import author.pelnevan.shark.activity.RegisterCodeActivity;
import author.pelnevan.shark.activity.ResetPwdActivity;
import author.pelnevan.shark.activity.SetPwdActivity;
import author.pelnevan.shark.activity.ChooseAccountActivity;
import author.pelnevan.standin.StandInServer;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The account jobs, screen by screen as a user goes: register with the SMS code, log out, log in
 * with a password, a wrong password, and a forgotten password reset.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest
{
	/**
	 * The server from TestSupport.server(), read here only for the SMS codes it has issued to a
	 * number.
	 */
	StandInServer server;

	@Before
	public void setUp()
	{
		server = TestSupport.server();
		// the users' database outlives one test's application
		new UserManager().removeUser();
	}

	@After
	public void tearDown()
	{
		// the 60 s resend countdowns are kept per screen class: let them run out before the next test
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
	}

	/**
	 * Robolectric's setup() takes the activity through create, start, post-create, resume and
	 * visible, so the returned screen has its views and listeners in place.
	 */
	static <T extends Activity> T open(Class<T> cls, Intent intent)
	{
		return Robolectric.buildActivity(cls, intent).setup().get();
	}

	/** The activity that the given one started last, opened as Android would. */
	static <T extends Activity> T next(Activity from, Class<T> cls)
	{
		// peekNextStartedActivity leaves the intent queued, so the wait can look at it again and
		// again until the screen has started the expected class.
		TestSupport.idleUntil(() -> {
			Intent i = shadowOf(from).peekNextStartedActivity();
			// Only the front of the started-intent queue is checked; the class name must equal cls
			// exactly.
			return i != null && i.getComponent().getClassName().equals(cls.getName());
		}, 10000);
		// getNextStartedActivity removes the intent peeked above, so a later next on the same
		// activity looks at what it starts after this.
		return open(cls, shadowOf(from).getNextStartedActivity());
	}

	static void type(Activity activity, int id, String text)
	{
		((EditText) activity.findViewById(id)).setText(text);
	}

	static void click(Activity activity, int id)
	{
		activity.findViewById(id).performClick();
	}

	static void logIn(String mobile, String password)
	{
		// Earlier toasts are cleared so that the wait below ends on this attempt's toast, and
		// callers that read the latest toast see this attempt's message.
		ShadowToast.reset();
		// The extras preset the number, and loginType 1 is the password form used here; the
		// SMS-code test passes 2.
		LoginActivity login = open(LoginActivity.class, new Intent().putExtra("phoneNum", mobile).putExtra("loginType", 1));
		type(login, R.id.login_password, password);
		click(login, R.id.btn_login);
		// Ends when the screen finishes (a successful login) or when any toast appears (a
		// refusal); logIn asserts nothing, so callers check UserManager themselves.
		TestSupport.idleUntil(() -> login.isFinishing() || ShadowToast.getLatestToast() != null, 10000);
	}

	@Test
	public void registerLogOutAndLogInAgain()
	{
		LoginActivity login = open(LoginActivity.class, new Intent());
		click(login, R.id.tv_register);
		RegisterActivity register = next(login, RegisterActivity.class);
		// The number is typed with spaces, yet the wait below finds its code under the digits
		// alone, "13900000077".
		type(register, R.id.text, "139 0000 0077");
		click(register, R.id.next);
		RegisterCodeActivity codeScreen = next(register, RegisterCodeActivity.class);
		// The code field can only be filled once the server has recorded a code for this number.
		TestSupport.idleUntil(() -> server.lastCode("13900000077") != null, 10000);

		type(codeScreen, R.id.code, server.lastCode("13900000077"));
		type(codeScreen, R.id.pass, "secret77");
		((CheckBox) codeScreen.findViewById(R.id.check)).setChecked(true);
		click(codeScreen, R.id.next);
		// The code screen finishing marks the registration as done, and the stored phone number
		// confirms that a user was saved.
		TestSupport.idleUntil(codeScreen::isFinishing, 10000);
		assertEquals("13900000077", new UserManager().getRelaPhoneNumber());

		AccountSettingActivity settings = open(AccountSettingActivity.class, new Intent());
		click(settings, R.id.exit);
		// Exit asks for confirmation in a dialog, and its right button confirms; settings then
		// finishes and no user is stored.
		ShadowDialog.getLatestDialog().findViewById(R.id.button_right).performClick();
		TestSupport.idleUntil(settings::isFinishing, 10000);
		assertNull(new UserManager().getUser());

		// Logging back in with the chosen password shows that the server kept the account, not
		// just the local store.
		logIn("13900000077", "secret77");
		assertNotNull(new UserManager().getUser());
		assertEquals("13900000077", new UserManager().getRelaPhoneNumber());
	}

	@Test
	public void wrongPasswordLogsNobodyIn()
	{
		// 13800000001 logs in with abc123 elsewhere, so only the password is wrong here; no user
		// is stored and the toast is the pwdwrong string.
		logIn("13800000001", "not-the-password");
		assertNull(new UserManager().getUser());
		assertEquals(RuntimeEnvironment.getApplication().getString(R.string.pwdwrong), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void resetForgottenPasswordThenLogIn()
	{
		ForgetCheckMobileActivity forget = open(ForgetCheckMobileActivity.class, new Intent());
		type(forget, R.id.phone_number, "138 0000 0002");
		click(forget, R.id.next);
		ResetPwdActivity reset = next(forget, ResetPwdActivity.class);
		TestSupport.idleUntil(() -> server.lastCode("13800000002") != null, 10000);

		type(reset, R.id.restpass_et_code, server.lastCode("13800000002"));
		type(reset, R.id.et_setting_user, "newpass22");
		click(reset, R.id.b_reset);
		// The reset screen finishing means the code and the new password were accepted, and
		// logging in with newpass22 proves it.
		TestSupport.idleUntil(reset::isFinishing, 10000);

		logIn("13800000002", "newpass22");
		assertEquals("13800000002", new UserManager().getRelaPhoneNumber());
	}

	@Test
	public void logInWithSmsCodeThenSetAPassword()
	{
		// loginType 2 opens the SMS-code form, and btn_send_code asks the server for the code
		// typed below.
		LoginActivity login = open(LoginActivity.class, new Intent().putExtra("phoneNum", "13900000088").putExtra("loginType", 2));
		click(login, R.id.btn_send_code);
		TestSupport.idleUntil(() -> server.lastCode("13900000088") != null, 10000);
		type(login, R.id.login_code, server.lastCode("13900000088"));
		click(login, R.id.btn_login);
		TestSupport.idleUntil(login::isFinishing, 10000);
		assertEquals("13900000088", new UserManager().getRelaPhoneNumber());

		AccountSettingActivity settings = open(AccountSettingActivity.class, new Intent());
		click(settings, R.id.rl_set_pwd);
		SetPwdActivity setPwd = next(settings, SetPwdActivity.class);
		type(setPwd, R.id.setpwd_et_pwd, "chosen88");
		type(setPwd, R.id.setpwd_et_pwd_again, "chosen88");
		click(setPwd, R.id.setpwd_submit);
		TestSupport.idleUntil(setPwd::isFinishing, 10000);
		// getHasPassword is a string, and it reads "true" only after SetPwdActivity has saved the
		// password.
		assertEquals("true", new UserManager().getUser().getHasPassword());

		// The stored user is removed first, so that logIn starts logged out and only the new
		// password can let it in.
		new UserManager().removeUser();
		logIn("13900000088", "chosen88");
		assertNotNull(new UserManager().getUser());
	}

	@Test
	public void switchBackToAStoredAccount()
	{
		// Two logins in turn: the later account becomes the current one, while the earlier one is
		// still offered in the account list.
		logIn("13800000001", "abc123");
		logIn("13800000003", "xyz789");
		assertEquals("13800000003", new UserManager().getRelaPhoneNumber());

		AccountSettingActivity settings = open(AccountSettingActivity.class, new Intent());
		click(settings, R.id.button_change_account);
		ChooseAccountActivity choose = next(settings, ChooseAccountActivity.class);
		ListView list = (ListView) choose.findViewById(R.id.activity_lv_account);
		// No row order is assumed: rows are scanned until one's original mobile is 13800000001.
		int row = 0;
		while (!"13800000001".equals(((user) list.getAdapter().getItem(row)).getMobileOriginal()))
			row++;
		// Tapping the row opens LoginActivity for that account; only the password is typed there,
		// so the number comes from the row.
		shadowOf(list).performItemClick(row);
		LoginActivity login = next(choose, LoginActivity.class);
		type(login, R.id.login_password, "abc123");
		click(login, R.id.btn_login);
		TestSupport.idleUntil(login::isFinishing, 10000);
		assertEquals("13800000001", new UserManager().getRelaPhoneNumber());
	}

	@Test
	public void forgottenPasswordOfAnUnregisteredNumberGoesNoFurther()
	{
		ForgetCheckMobileActivity forget = open(ForgetCheckMobileActivity.class, new Intent());
		type(forget, R.id.phone_number, "139 0000 0066");
		click(forget, R.id.next);
		// The wait ends on the toast shown for a number the server does not know, and
		// getNextStartedActivity then returns null because no screen was started.
		TestSupport.idleUntil(() -> "该手机号还未注册".equals(ShadowToast.getTextOfLatestToast()), 10000);
		assertNull(shadowOf(forget).getNextStartedActivity());
	}
}
