/*
 * Countdown events; onStarted means the keyed timer was already running.
 */
package author.pelnevan.model.runnable.task;

public interface CountdownListener {
	public void onTick(long millisUntilFinished);

	public void onFinish();

	public void onStarted();
}
