/*
 * Mutable timer and flags for the gesture lock, read and updated by LocusController. The three
 * start methods all stamp lastTime with the current time and set running; backStart marks paused,
 * nextStart marks screenLocked, and restStart clears both.
 */
package author.pelnevan.controller.dialog;

public class LocusState 
{
	private boolean paused = false;
	private boolean running = false;
	private boolean screenLocked = false; 
	/**
	 * Zero until a start method or setLasttime stamps it.
	 */
	private long  lastTime = 0;
	/**
	 * Timeout in milliseconds: 5 * 60 * 1000 = 300000, five minutes.
	 */
	private long  time = 5 * 60 * 1000;

	
	public void backStart() {
		lastTime = System.currentTimeMillis();
		paused = true;
		screenLocked = false;
		running = true;
		
	}

	public long getLasttime() {
		return lastTime;
	}

	public long getTime() {
		return time;
	}

	public boolean isPaused() {
		return paused;
	}

	public boolean isRun() {
		return running;
	}

	public boolean isScreenLocked() {
		return screenLocked;
	}

	public void nextStart() {
		lastTime = System.currentTimeMillis();
		paused = false;
		screenLocked = true;
		running = true;
	}


	public void restStart() {
		lastTime = System.currentTimeMillis();
		paused = false;
		screenLocked = false;
		running = true;
	}


	public void setLasttime(long lasttime) {
		this.lastTime = lasttime;
	}

	public void setPaused(boolean paused) {
		this.paused = paused;
	}

	public void setRun(boolean run) {
		this.running = run;
	}

	public void setScreenLocked(boolean screenLocked) {
		this.screenLocked = screenLocked;
	}

	public void setTime(long time) {
		this.time = time;
	}

}
