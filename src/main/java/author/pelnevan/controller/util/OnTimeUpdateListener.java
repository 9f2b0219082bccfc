package author.pelnevan.controller.util;

/**
 * Receives the ticks of a product's sale countdown (see ProductCountdownManager).
 */
public interface OnTimeUpdateListener
{

	/**
	 * Called every interval with the milliseconds left.
	 */
	void onTick(long millisUntilFinished);

	void onFinish();
}
