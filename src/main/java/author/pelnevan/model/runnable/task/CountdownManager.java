/*
 * Runs at most one countdown per Class key through a static map shared by every manager, so a
 * countdown outlives the manager that started it. When a new manager is created for a key whose
 * timer is running, its listener's onStarted is called and the timer's events move to that
 * listener. start creates a timer with this manager's duration and interval only when none exists
 * for the key. The timer removes itself from the map when it finishes.
 */
package author.pelnevan.model.runnable.task;

import java.util.HashMap;

public class CountdownManager {
	final CountdownListener listener;
	long millisInFuture;
	long countDownInterval;
	final Class key;
	/**
	 * An entry exists from start until the timer finishes; cancelling alone does not clear it.
	 */
	static HashMap<Class, CallbackCountDownTimer> timers = new HashMap<Class, CallbackCountDownTimer>();

	public CountdownManager(long millisInFuture, long countDownInterval, Class key, CountdownListener listener) {
		this.millisInFuture = millisInFuture;
		this.countDownInterval = countDownInterval;
		this.key = key;
		this.listener = listener;
		// The existing timer keeps its own duration and interval; only the listener changes.
		if (isStarted(key)) {
			if (listener != null)
				listener.onStarted();
			timers.get(key).setOnCount(listener);
		}
	}

	private CallbackCountDownTimer createTimer(long millisInFuture, long countDownInterval, Class key, CountdownListener listener) {
		RemovingCountdownTimer timer = new RemovingCountdownTimer(this, millisInFuture, countDownInterval, key);
		timer.setOnCount(listener);
		return timer;
	}

	public boolean isStarted(Class key) {
		if (timers.get(key) == null)
			return false;
		return true;
	}

	/**
	 * When a timer already exists for the key, it is reused with its original settings and start
	 * is called on it again.
	 */
	public void start(Class key) {
		if (timers.get(key) == null)
			timers.put(key, createTimer(millisInFuture, countDownInterval, key, listener));
		timers.get(key).start();
	}

	/**
	 * Android's cancel does not call onFinish, so the entry stays in the map. isStarted keeps
	 * returning true, and a later start restarts the same timer.
	 */
	public void stopTick(Class key) {
		if (timers.get(key) != null) {
			timers.get(key).cancel();
		}
	}
}
