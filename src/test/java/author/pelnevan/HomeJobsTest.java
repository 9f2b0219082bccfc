package author.pelnevan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.ViewGroup;
import android.widget.TextView;

import author.pelnevan.shark.R;
import author.pelnevan.shark.activity.AnnouncementActivity;
import author.pelnevan.shark.activity.MainActivity;
import author.pelnevan.shark.activity.ShakeActivity;
import author.pelnevan.standin.StandInServer;
import author.pelnevan.view.RippleBackground;

import com.alibaba.fastjson.JSONObject;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;

/**
 * The two jobs behind the home tab's title bar and header: announcements with their badge, and
 * shaking for credits.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest
{
	/** Has the stand-in serve a new announcement, the newest of all. */
	static void serve(StandInServer server, String title, String url)
	{
		synchronized (server)
		{
			server.data().getJSONArray("announcements").add(new JSONObject().fluentPut("title", title)
					.fluentPut("content", title + "。").fluentPut("url", url)
					.fluentPut("createDate", String.valueOf(System.currentTimeMillis())));
		}
	}

	@Test
	public void readingAllAnnouncementsHidesTheBadgeUntilANewOneIsServed()
	{
		StandInServer server = TestSupport.server();
		// newer than any announcement an earlier test has read
		serve(server, "节假日安排", server.getBaseUrl() + "/page/notice1?from=list");
		MainActivity main = AppStart.passSplash(AppStart.launchSplash());
		TextView badge = (TextView) main.findViewById(R.id.layout_title);
		TestSupport.idleUntil(badge::isShown, 10000);

		main.findViewById(R.id.pl_new).performClick();
		JoinsTest.cover(main);
		AnnouncementActivity list = AccountTest.next(main, AnnouncementActivity.class);
		TestSupport.idleUntil(() -> JoinsTest.find(list.findViewById(R.id.pull_refresh_list), "节假日安排") != null, 10000);
		// its link already has a query, so the user's key and the os join it with '&'
		JoinsTest.tapText(list.findViewById(R.id.pull_refresh_list), "节假日安排");
		assertEquals(server.getBaseUrl() + "/page/notice1?from=list&userKey=&os=Android",
				shadowOf(list).getNextStartedActivity().getStringExtra("url"));
		list.findViewById(R.id.button_announcement_read).performClick();
		// back from the list: Main resumes and its home tab counts the unread ones again
		list.finish();
		JoinsTest.bringBack(main, main.getIntent());
		assertFalse(badge.isShown());

		// a newer one is served; the home tab counts again when the user comes back to it
		serve(server, "新一期产品预告", "");
		AppStart.selectTab(main, 1);
		AppStart.selectTab(main, 0);
		TestSupport.idleUntil(badge::isShown, 10000);
		assertEquals("1", badge.getText().toString());
	}

	@Test
	public void shakesAddTheServedCreditsUntilTheDaysCountIsUsed()
	{
		StandInServer server = TestSupport.server();
		SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
		Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		shadowOf(sensors).addSensor(accelerometer);
		// the shake and prize sounds play from res/raw
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
		MainActivity main = AppStart.passSplash(AppStart.launchSplash());
		AccountTest.logIn("13800000001", "abc123");
		main.findViewById(R.id.v_light).performClick();
		ShakeActivity leaving = AccountTest.next(main, ShakeActivity.class);
		TestSupport.idleUntil(() -> ((TextView) leaving.findViewById(R.id.activity_shake_count)).getText().length() > 0, 10000);
		int before = server.user("13800000001").getIntValue("credits");

		// a shake, then back before its credits request goes out: nothing is credited or shown
		RippleBackground ripple = (RippleBackground) leaving.findViewById(R.id.ripple_content);
		for (int i = 0; i < 10 && !ripple.isRippleAnimationRunning(); i++)
			shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer,
					new float[] { 20f, 3f, 9.8f }).build());
		assertTrue(ripple.isRippleAnimationRunning());
		AccountTest.click(leaving, R.id.iv_shake_back);
		JoinsTest.inst().callActivityOnPause(leaving);
		long end = System.currentTimeMillis() + 4000;
		TestSupport.idleUntil(() -> System.currentTimeMillis() > end, 10000);
		assertEquals(before, server.user("13800000001").getIntValue("credits"));
		assertNull(StandInJobsTest.shownDialog(R.id.tv_gongxi, ""));

		main.findViewById(R.id.v_light).performClick();
		ShakeActivity shake = AccountTest.next(main, ShakeActivity.class);
		TextView left = (TextView) shake.findViewById(R.id.activity_shake_count);
		TestSupport.idleUntil(() -> left.getText().length() > 0, 10000);

		int won = 0;
		while (!"0".equals(left.getText().toString()))
		{
			String shown = shakeOnce(shake, sensors, accelerometer).toString();
			if (shown.contains("获得"))
				won += Integer.parseInt(shown.replaceAll("\\D", ""));
		}
		assertTrue(won > 0);
		assertEquals(before + won, server.user("13800000001").getIntValue("credits"));

		// past the day's count
		assertEquals(Arrays.asList("请明天再来摇"), shakeOnce(shake, sensors, accelerometer));
		assertEquals(before + won, server.user("13800000001").getIntValue("credits"));
	}

	/**
	 * Shakes the phone: the accelerometer reports strong readings, as it does while a user shakes,
	 * until the screen takes them for a shake (its ripple starts). Waits for the credits dialog and
	 * the count read afterwards, taps the dialog away and returns what it said.
	 */
	static List<String> shakeOnce(ShakeActivity shake, SensorManager sensors, Sensor accelerometer)
	{
		RippleBackground ripple = (RippleBackground) shake.findViewById(R.id.ripple_content);
		TextView left = (TextView) shake.findViewById(R.id.activity_shake_count);
		String count = left.getText().toString();
		TestSupport.idleUntil(() -> {
			shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer,
					new float[] { 20f, 3f, 9.8f }).build());
			return ripple.isRippleAnimationRunning();
		}, 10000);
		TestSupport.idleUntil(() -> StandInJobsTest.shownDialog(R.id.tv_gongxi, "") != null
				&& (!count.equals(left.getText().toString()) || "0".equals(count)), 10000);
		Dialog dialog = StandInJobsTest.shownDialog(R.id.tv_gongxi, "");
		List<String> shown = AppStart.texts(dialog.getWindow().getDecorView());
		((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0).performClick();
		return shown;
	}
}
