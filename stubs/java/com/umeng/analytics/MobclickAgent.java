// Stand-in for the Umeng analytics SDK: page sessions and the online config parameters. The
// parameters come from online_config.properties next to this class (UTF-8), not from a server.
package com.umeng.analytics;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.Properties;

/**
 * Counts page sessions (onResume to onPause) and serves the online config parameters.
 */
public class MobclickAgent
{
	/** The file the parameters are read from, relative to this class. */
	public static final String CONFIG_FILE = "online_config.properties";

	private static Properties config;
	private static String resumedPage;
	private static int sessionCount;

	/** A page (activity) comes to the front: a session starts. */
	public static synchronized void onResume(Context context)
	{
		resumedPage = context.getClass().getName();
		sessionCount++;
	}

	/** The page leaves the front: its session ends. */
	public static synchronized void onPause(Context context)
	{
		if (context.getClass().getName().equals(resumedPage))
		{
			resumedPage = null;
		}
	}

	/** Class name of the page now in front, or null. */
	public static synchronized String getResumedPage()
	{
		return resumedPage;
	}

	/** How many sessions have started so far. */
	public static synchronized int getSessionCount()
	{
		return sessionCount;
	}

	/** Fetches the online parameters again (here: reads the data file again). */
	public static synchronized void updateOnlineConfig(Context context)
	{
		config = load();
	}

	/** The online parameter of that key, or "" when it is unset. */
	public static synchronized String getConfigParams(Context context, String key)
	{
		if (config == null)
		{
			config = load();
		}
		return key == null ? "" : config.getProperty(key, "");
	}

	private static Properties load()
	{
		Properties properties = new Properties();
		InputStream in = MobclickAgent.class.getResourceAsStream(CONFIG_FILE);
		if (in == null)
		{
			return properties;
		}
		try
		{
			Reader reader = new InputStreamReader(in, "UTF-8");
			properties.load(reader);
			reader.close();
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
		return properties;
	}
}
