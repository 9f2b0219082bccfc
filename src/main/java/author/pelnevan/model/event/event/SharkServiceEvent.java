/*
 * A Handler subclass that adds no behavior of its own.
 */
package author.pelnevan.model.event.event;

import android.os.Handler;

public class SharkServiceEvent extends Handler {
}
