package author.pelnevan.controller.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import author.pelnevan.controller.util.time.Duration;

/**
 * Turns the server's millisecond times into text in the device's time zone, and a time left into
 * its parts.
 */
public class DateUtil
{

	/**
	 * "yyyy-MM-dd", e.g. "2016-03-08" (ShakeActivity splits it on "-").
	 */
	public static String getDate(long millis)
	{
		return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(millis));
	}

	/**
	 * As getDate(long); millis is millisecond text. Text that is not a whole number throws
	 * NumberFormatException.
	 */
	public static String getDate(String millis)
	{
		return getDate(Long.parseLong(millis.trim()));
	}

	/**
	 * "yyyy-MM-dd HH:mm" from millisecond text. Text that is not a whole number throws
	 * NumberFormatException.
	 */
	public static String getDateAndTime(String millis)
	{
		return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(new Date(Long.parseLong(millis.trim())));
	}

	/**
	 * Splits a time left into days, hours, minutes and seconds. Hours are the whole hours left
	 * (not less than 24), so "H 时 M 分 S 秒" reads right beyond a day; days is only the whole
	 * days. A negative time counts as 0.
	 */
	public static Duration getTime(long millisLeft)
	{
		long left = millisLeft < 0 ? 0 : millisLeft;
		long totalSeconds = left / 1000;
		Duration duration = new Duration();
		duration.setTime(left);
		duration.setDays(totalSeconds / (24 * 3600));
		duration.setHours(totalSeconds / 3600);
		duration.setMinutes(totalSeconds % 3600 / 60);
		duration.setSeconds(totalSeconds % 60);
		return duration;
	}
}
