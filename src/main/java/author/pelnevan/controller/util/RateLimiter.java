package author.pelnevan.controller.util;

import android.content.Context;

import author.pelnevan.model.db.ModelStore;

/**
 * Says whether enough time has passed since a keyed action last ran, for example reloading the
 * product list. The last time is kept in ModelStore, so every RateLimiter with the same key shares
 * it, across restarts too.
 */
public class RateLimiter
{

	/**
	 * The least time between two runs, in ms.
	 */
	public static final long INTERVAL = 60 * 1000L;

	static final String keyPrefix = "RateLimiter_";

	Context context;

	String key;

	public RateLimiter(Context context, String key)
	{
		this.context = context;
		this.key = keyPrefix + key;
	}

	/**
	 * True when the key never ran, ran more than INTERVAL ago, or its stored time lies in the
	 * future (clock changed); the current time is then stored. Otherwise false and nothing
	 * changes. A store failure counts as true.
	 */
	public boolean IsMoreThan()
	{
		long now = System.currentTimeMillis();
		try
		{
			ModelStore store = new ModelStore(context);
			long last = store.getLong(key, 0);
			if (last > 0 && last <= now && now - last <= INTERVAL)
			{
				return false;
			}
			store.saveData(key, now);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return true;
	}
}
