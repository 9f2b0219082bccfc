package author.pelnevan.controller.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.security.MessageDigest;

/**
 * Signs the code-login and voice-code requests. The sign is the lowercase hex MD5 of the UTF-8
 * fields joined by "&", ending with the key shared with the server; the key comes from the
 * system property shark.sign.key.
 */
public class SignUtil
{

	static String getKey()
	{
		return System.getProperty("shark.sign.key", "shark-local-key");
	}

	/**
	 * The current time in ms; one value goes both into the request and into its sign.
	 */
	public static long getTimaStamp()
	{
		return System.currentTimeMillis();
	}

	/**
	 * The UMENG_CHANNEL meta-data of the application, or "" when it is missing.
	 */
	public static String getChannelName(Context context)
	{
		try
		{
			ApplicationInfo info = context.getPackageManager().getApplicationInfo(
					context.getPackageName(), PackageManager.GET_META_DATA);
			if (info.metaData != null)
			{
				Object channel = info.metaData.get("UMENG_CHANNEL");
				if (channel != null)
				{
					return channel.toString();
				}
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return "";
	}

	/**
	 * MD5 of mobile&code&timestamp&key.
	 */
	public static String get_Login_Sign(String mobile, String code, long timestamp, Context context)
	{
		return md5(mobile + "&" + code + "&" + timestamp + "&" + getKey());
	}

	/**
	 * MD5 of mobile&timestamp&key.
	 */
	public static String get_voice_code_Sign(String mobile, long timestamp)
	{
		return md5(mobile + "&" + timestamp + "&" + getKey());
	}

	static String md5(String text)
	{
		try
		{
			byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
			StringBuilder sb = new StringBuilder();
			for (byte b : digest)
			{
				sb.append(String.format("%02x", b & 0xff));
			}
			return sb.toString();
		}
		catch (Exception e)
		{
			throw new IllegalStateException(e);
		}
	}
}
