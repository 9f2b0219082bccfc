// Stand-in for the Umeng push SDK: the push client of the app. No push service is contacted;
// messages arrive through the test hooks deliver and click.
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * One push client per application. It holds the message and click handlers, the on/off switch
 * and the aliases bound to this device (in memory, by alias type).
 */
public class PushAgent
{
	private static PushAgent instance;

	private final Context context;
	private UmengMessageHandler messageHandler = new UmengMessageHandler();
	private UmengNotificationClickHandler clickHandler = new UmengNotificationClickHandler();
	private boolean enabled = false;
	private boolean started = false;
	private final Map<String, Set<String>> aliases = new HashMap<String, Set<String>>();

	private PushAgent(Context context)
	{
		this.context = context;
	}

	/**
	 * The client of the application the context belongs to. A new application (as in a fresh test)
	 * gets a fresh client.
	 */
	public static synchronized PushAgent getInstance(Context context)
	{
		Context app = context.getApplicationContext();
		if (app == null)
		{
			app = context;
		}
		if (instance == null || instance.context != app)
		{
			instance = new PushAgent(app);
		}
		return instance;
	}

	/** Marks the app as started (the real SDK counts launches here). */
	public void onAppStart()
	{
		started = true;
	}

	public boolean isAppStarted()
	{
		return started;
	}

	/** Switches push on: from now on delivered messages are shown. */
	public void enable()
	{
		enabled = true;
	}

	public void disable()
	{
		enabled = false;
	}

	public boolean isEnabled()
	{
		return enabled;
	}

	/** A null handler puts the default one back. */
	public void setMessageHandler(UmengMessageHandler handler)
	{
		messageHandler = handler != null ? handler : new UmengMessageHandler();
	}

	public void setNotificationClickHandler(UmengNotificationClickHandler handler)
	{
		clickHandler = handler != null ? handler : new UmengNotificationClickHandler();
	}

	/**
	 * Binds an alias of the given type to this device. Returns false (and binds nothing) for an
	 * empty alias or type.
	 */
	public boolean addAlias(String alias, String type)
	{
		if (alias == null || alias.length() == 0 || type == null || type.length() == 0)
		{
			return false;
		}
		synchronized (aliases)
		{
			Set<String> set = aliases.get(type);
			if (set == null)
			{
				set = new LinkedHashSet<String>();
				aliases.put(type, set);
			}
			return set.add(alias);
		}
	}

	/** Returns whether the alias was bound. */
	public boolean removeAlias(String alias, String type)
	{
		synchronized (aliases)
		{
			Set<String> set = aliases.get(type);
			return set != null && set.remove(alias);
		}
	}

	/** The aliases of one type now bound, in the order they were added (a copy). */
	public Set<String> getAliases(String type)
	{
		synchronized (aliases)
		{
			Set<String> set = aliases.get(type);
			return set == null ? Collections.<String>emptySet() : new LinkedHashSet<String>(set);
		}
	}

	/**
	 * Test hook: a message arrives. While push is enabled the message handler builds its
	 * notification and posts it; returns the notification id, or -1 when nothing was shown.
	 */
	public int deliver(UMessage msg)
	{
		if (!enabled)
		{
			return -1;
		}
		return messageHandler.handleMessage(context, msg);
	}

	/** Test hook: the user taps the notification of a message. */
	public void click(UMessage msg)
	{
		clickHandler.handleMessage(context, msg);
	}
}
