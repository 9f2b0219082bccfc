package author.pelnevan.controller.util;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

/**
 * Reads Umeng online parameters (hotline, QQ groups, share texts, banner links and so on).
 */
public class UmengConfigHelper
{

	public UmengConfigHelper()
	{
	}

	/**
	 * Returns "" when the parameter is unset or cannot be read.
	 */
	public String get(Context context, String key)
	{
		return get(context, key, "");
	}

	/**
	 * Returns def when the parameter is unset, empty or cannot be read.
	 */
	public String get(Context context, String key, String def)
	{
		String value = null;
		try
		{
			value = MobclickAgent.getConfigParams(context, key);
		}
		catch (Exception e)
		{
			TagLogger.e(UmengConfigHelper.class, "config " + key + ": " + e);
		}
		if (value == null || value.length() == 0)
		{
			return def;
		}
		return value;
	}
}
