/*
 * Subclasses Handler without adding or overriding any members, so it behaves as a plain Handler.
 */
package com.pelnevan.model.event.event;

import android.os.Handler;

public class SharkServiceEvent  extends Handler{

	
}
