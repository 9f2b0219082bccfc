/*
 * Android CountDownTimer that forwards each tick and the finish to a replaceable
 * CountdownListener; with no listener set, these events are dropped.
 */
package author.pelnevan.model.runnable.task;

import android.os.CountDownTimer;

public class CallbackCountDownTimer extends CountDownTimer {
	CountdownListener listener = null;
	final CountdownManager manager;

	public CallbackCountDownTimer(CountdownManager manager, long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.manager = manager;
	}

	@Override
	public void onFinish() {
		if (listener != null)
			listener.onFinish();
	}

	@Override
	public void onTick(long millisUntilFinished) {
		if (listener != null)
			listener.onTick(millisUntilFinished);
	}

	/**
	 * Can be called while the timer runs. Later ticks go to the new listener, which is how
	 * CountdownManager reattaches a new listener to a running countdown.
	 */
	public void setOnCount(CountdownListener listener) {
		this.listener = listener;
	}

}
