package author.pelnevan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import author.pelnevan.controller.util.SkinUtil;
import author.pelnevan.shark.R;
import author.pelnevan.shark.activity.AccountSettingActivity;
import author.pelnevan.shark.activity.LoginActivity;
import author.pelnevan.shark.activity.MainActivity;
import author.pelnevan.shark.activity.WebActivity;
import author.pelnevan.standin.StandInServer;

import com.cry.viewpagertable.ViewPagerTableItem;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The jobs that the stand-in's seed and served files enable from the app's start: the update
 * download, the bottom-bar skin, the home notice, the account QR code and the voice-code period.
 */
@RunWith(RobolectricTestRunner.class)
public class StandInJobsTest
{
	/** The shown dialog whose view with the given id reads text, or null. */
	static Dialog shownDialog(int id, String text)
	{
		// getShownDialogs also lists dialogs that were later dismissed, so the isShowing check
		// below skips those.
		for (Dialog d : ShadowDialog.getShownDialogs())
		{
			TextView v = d.isShowing() ? (TextView) d.findViewById(id) : null;
			// A partial match is enough, because the check uses contains rather than equals.
			if (v != null && v.getText().toString().contains(text))
				return d;
		}
		return null;
	}

	/**
	 * The next started activity if its action matches, else null; peeking leaves it queued, so the
	 * idleUntil loop and the later call both see the same intent.
	 */
	static Intent started(Activity from, String action)
	{
		Intent next = shadowOf(from).peekNextStartedActivity();
		return next != null && action.equals(next.getAction()) ? next : null;
	}

	@Test
	public void updateDownloadsTheFileAndStartsTheInstaller() throws Exception
	{
		TestSupport.server();
		MainActivity main = AppStart.passSplash(AppStart.launchSplash());
		TestSupport.idleUntil(() -> shownDialog(R.id.title, "版本更新") != null, 10000);
		shownDialog(R.id.title, "版本更新").findViewById(R.id.button_right).performClick();

		TestSupport.idleUntil(() -> started(main, Intent.ACTION_VIEW) != null, 10000);
		Intent install = started(main, Intent.ACTION_VIEW);
		assertEquals("application/vnd.android.package-archive", install.getType());
		// The intent's data is a file URI, so its path locates the downloaded file on disk.
		byte[] apk = Files.readAllBytes(new File(install.getData().getPath()).toPath());
		// ISO-8859-1 maps each byte to one char, so the first two bytes compare exactly with the
		// zip signature "PK".
		assertEquals("PK", new String(apk, 0, 2, "ISO-8859-1"));
	}

	@Test
	public void aSecondStartShowsTheSkinnedBottomBar()
	{
		TestSupport.server();
		AppStart.passSplash(AppStart.launchSplash());
		// the zip is downloaded and unzipped in the background, then loaded
		TestSupport.idleUntil(() -> SkinUtil.getSkin().getSelectedColor() != null, 10000);

		// The skin finished loading during the first start, so this second start builds its bottom
		// bar with the skin applied.
		MainActivity again = AppStart.passSplash(AppStart.launchSplash());
		ViewPagerTableItem home = (ViewPagerTableItem) again.group.getViewPagerTableItems().get(0);
		// The icon becomes a BitmapDrawable only once the skin's image has been set.
		TestSupport.idleUntil(() -> home.getImageView_down().getDrawable() instanceof BitmapDrawable, 10000);
		assertEquals(0xFFFF6A00, home.getTextView_down().getCurrentTextColor());
		assertEquals(0xFF3FA7A0, home.getTextView_up().getCurrentTextColor());
	}

	@Test
	public void theHomeNoticeShowsAndOpensItsPage()
	{
		StandInServer server = TestSupport.server();
		MainActivity main = AppStart.passSplash(AppStart.launchSplash());
		LinearLayout notices = main.getInit0().getLayout_notice();
		TestSupport.idleUntil(() -> notices.getChildCount() > 0, 10000);
		assertTrue(AppStart.texts(notices).toString(), AppStart.texts(notices).contains("交易时间调整"));

		// Drains activities started earlier, such as the splash's start of main, so the call after
		// the click returns the one the notice opened.
		while (shadowOf(main).getNextStartedActivity() != null)
			;
		notices.getChildAt(0).performClick();
		Intent page = shadowOf(main).getNextStartedActivity();
		assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
		assertEquals(server.getBaseUrl() + "/page/notice3", page.getStringExtra("url"));
		// Running WebActivity through setup with that intent checks that it starts without
		// throwing.
		Robolectric.buildActivity(WebActivity.class, page).setup();
	}

	/** Logs mobile in with its password and reads the link its account QR code holds. */
	static String qrLink(String mobile, String password) throws Exception
	{
		AccountTest.logIn(mobile, password);
		AccountSettingActivity settings = AccountTest.open(AccountSettingActivity.class, new Intent());
		// The qrcode view gets its click listener only after the settings screen has loaded the
		// account.
		TestSupport.idleUntil(() -> shadowOf((android.view.View) settings.findViewById(R.id.qrcode)).getOnClickListener() != null, 10000);
		settings.findViewById(R.id.qrcode).performClick();
		Drawable qr = ((ImageView) ShadowDialog.getLatestDialog().findViewById(R.id.QrCodeImg)).getDrawable();
		Bitmap b = ((BitmapDrawable) qr).getBitmap();
		// getPixels fills one ARGB int per pixel, row by row with a stride of the width, which is
		// the layout RGBLuminanceSource expects.
		int[] pixels = new int[b.getWidth() * b.getHeight()];
		b.getPixels(pixels, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
		// decode throws if no QR code is found, so an unreadable image fails the test instead of
		// returning null.
		return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
				new RGBLuminanceSource(b.getWidth(), b.getHeight(), pixels)))).getText();
	}

	@Test
	public void eachUsersQrCodeHoldsTheirOwnInvitationLink() throws Exception
	{
		String base = TestSupport.server().getBaseUrl();
		String first = qrLink("13800000001", "abc123");
		String other = qrLink("13800000003", "xyz789");
		assertEquals(base + "/page/invitation?referee=13800000001", first);
		// For the second user the test checks only that the link differs from the first.
		assertNotEquals(first, other);
	}

	@Test
	public void theVoiceCodeDialogNamesTheStandInsPeriod()
	{
		TestSupport.server();
		LoginActivity login = AccountTest.open(LoginActivity.class,
				new Intent().putExtra("phoneNum", "13800000002").putExtra("loginType", 2));
		login.findViewById(R.id.tv_voice_code).performClick();
		TestSupport.idleUntil(() -> shownDialog(R.id.tv_voice_code_content, "有效期") != null, 10000);
		TextView content = (TextView) shownDialog(R.id.tv_voice_code_content, "有效期").findViewById(R.id.tv_voice_code_content);
		assertTrue(content.getText().toString(), content.getText().toString().endsWith("有效期5分钟"));
	}
}
