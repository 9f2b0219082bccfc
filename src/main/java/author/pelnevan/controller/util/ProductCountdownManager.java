package author.pelnevan.controller.util;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;

import author.pelnevan.model.db.ModelStore;
import author.pelnevan.model.entity.product.detels.product;
import author.pelnevan.shark.activity.ProductDetailsActivity;

import java.util.HashMap;

import org.xutils.x;

/**
 * Sale countdowns and start reminders of products, both kept by product serial. A countdown lives
 * as long as the process, so reopening a product picks up its running countdown. The reminder
 * flag is stored in ModelStore; the reminder itself fires 5 minutes before the sale starts while
 * the app process is alive.
 */
public class ProductCountdownManager
{

	/**
	 * How long before the start the reminder fires.
	 */
	public static final long NOTICE_AHEAD = 5 * 60 * 1000L;

	static final String noticeKeyPrefix = "ProductNotice_";

	static HashMap<String, ProductTimer> timers = new HashMap<String, ProductTimer>();

	static HashMap<String, Runnable> notices = new HashMap<String, Runnable>();

	static Handler handler = new Handler(Looper.getMainLooper());

	/**
	 * Starts a countdown of millis for the serial, ticking every interval ms. When one is already
	 * running for the serial, the listener replaces its listener and no new countdown starts.
	 * Must be called on a thread with a Looper (the UI thread).
	 */
	public static void createProductTimeCount(String serial, long millis, int interval,
			OnTimeUpdateListener listener)
	{
		ProductTimer timer = timers.get(serial);
		if (timer != null)
		{
			timer.listener = listener;
			return;
		}
		timer = new ProductTimer(serial, millis, interval);
		timer.listener = listener;
		timers.put(serial, timer);
		timer.start();
	}

	/**
	 * Whether the user asked to be reminded of this product's start. False when nothing is stored
	 * or the store fails.
	 */
	public static boolean isSetNotice(String serial)
	{
		try
		{
			return new ModelStore(x.app()).getBoolean(noticeKeyPrefix + serial, false);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * Stores the reminder flag and arms (true) or cancels (false) the reminder for the product.
	 */
	public static void setNotice(Context context, String serial, boolean notice, product pro)
	{
		ModelStore store = new ModelStore(context);
		cancelNotice(serial);
		if (!notice)
		{
			store.deleteData(noticeKeyPrefix + serial);
			return;
		}
		store.saveData(noticeKeyPrefix + serial, true);
		long startTime = Long.parseLong(pro.getStartTime());
		long delay = startTime - NOTICE_AHEAD - System.currentTimeMillis();
		final Context app = context.getApplicationContext();
		final String name = pro.getName() == null ? "" : pro.getName();
		Runnable r = new Runnable()
		{
			@Override
			public void run()
			{
				notices.remove(serial);
				showNotice(app, serial, name);
			}
		};
		notices.put(serial, r);
		handler.postDelayed(r, delay < 0 ? 0 : delay);
	}

	static void cancelNotice(String serial)
	{
		Runnable r = notices.remove(serial);
		if (r != null)
			handler.removeCallbacks(r);
	}

	/**
	 * Posts the reminder; tapping it opens the product.
	 */
	static void showNotice(Context context, String serial, String name)
	{
		try
		{
			Intent intent = new Intent(context, ProductDetailsActivity.class)
					.putExtra(ProductDetailsActivity._serial, serial)
					.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			PendingIntent pi = PendingIntent.getActivity(context, serial.hashCode(), intent,
					PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
			Notification.Builder builder = new Notification.Builder(context)
					.setSmallIcon(context.getApplicationInfo().icon)
					.setContentTitle("开售提醒")
					.setContentText(name + " 将在5分钟后开始销售")
					.setContentIntent(pi)
					.setAutoCancel(true)
					.setDefaults(Notification.DEFAULT_ALL);
			Notification n = Build.VERSION.SDK_INT >= 16 ? builder.build() : builder.getNotification();
			NotificationManager nm = (NotificationManager) context
					.getSystemService(Context.NOTIFICATION_SERVICE);
			nm.notify(noticeKeyPrefix + serial, 0, n);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Forwards to the current listener and leaves the registry when done.
	 */
	static class ProductTimer extends CountDownTimer
	{
		final String serial;

		OnTimeUpdateListener listener;

		ProductTimer(String serial, long millisInFuture, long countDownInterval)
		{
			super(millisInFuture, countDownInterval);
			this.serial = serial;
		}

		@Override
		public void onTick(long millisUntilFinished)
		{
			if (listener != null)
				listener.onTick(millisUntilFinished);
		}

		@Override
		public void onFinish()
		{
			timers.remove(serial);
			if (listener != null)
				listener.onFinish();
		}
	}
}
