/*
 * Base for listeners registered with SharkEvent: onEvent receives a dispatched Message whose arg1
 * equals this listener's arg1, and autoRemove decides whether the listener is dropped after it
 * fires.
 */
package com.pelnevan.model.event.event;

import android.os.Message;

public abstract class EventInterface {
	public EventInterface(int arg1, boolean autoRemove) {
		this.arg1 = arg1;
		this.autoRemove = autoRemove;
	}

	public int arg1 = -1;
	public boolean autoRemove = true;
	public abstract void onEvent(Message msg);

	public void setArg1(int arg1) {
		this.arg1 = arg1;
	}

	public int getArg1() {
		return arg1;
	}

	public boolean isAutoRemove() {
		return autoRemove;
	}

	public void setAutoRemove(boolean autoRemove) {
		this.autoRemove = autoRemove;
	}
}
