/*
 * Countdown timer that, on finishing, notifies the listener first and then removes its key from
 * the shared map, so the next start for that key builds a fresh timer.
 */
package author.pelnevan.model.runnable.task;

class RemovingCountdownTimer extends CallbackCountDownTimer {
	final CountdownManager manager2;
	final Class key;

	RemovingCountdownTimer(CountdownManager manager, long millisInFuture, long countDownInterval, Class key) {
		super(manager, millisInFuture, countDownInterval);
		this.manager2 = manager;
		this.key = key;
	}

	@Override
	public void onFinish() {
		super.onFinish();
		CountdownManager.timers.remove(key);
	}
}
