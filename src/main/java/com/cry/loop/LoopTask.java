package com.cry.loop;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs du() on the main looper once every interval while looping is on. The first run comes one
 * interval after setLoop(true); setLoop(false) cancels the pending run.
 */
public abstract class LoopTask
{
	private final Handler handler = new Handler(Looper.getMainLooper());
	private int loopTime;
	private boolean loop = false;

	private final Runnable tick = new Runnable()
	{
		@Override
		public void run()
		{
			if (!loop)
				return;
			// The next run is posted first, so du() may call setLoop(false) to stop it.
			handler.postDelayed(this, loopTime);
			du();
		}
	};

	public LoopTask(int intervalMs)
	{
		this.loopTime = intervalMs;
	}

	/**
	 * Called on the main thread once per interval.
	 */
	public abstract void du();

	public void setLoop(boolean loop)
	{
		handler.removeCallbacks(tick);
		this.loop = loop;
		if (loop)
			handler.postDelayed(tick, loopTime);
	}

	public boolean isLoop()
	{
		return loop;
	}

	/**
	 * A new interval takes effect from the next scheduled run.
	 */
	public void setLoopTime(int loopTime)
	{
		this.loopTime = loopTime;
	}
}
