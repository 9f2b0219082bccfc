/*
 * Passes each message to the owning LianlianPayHelper's dealWithMsg2, ignoring any exception it
 * throws, then to the base Handler.
 */
package author.pelnevan.controller.util.pay;

import android.os.Handler;
import android.os.Message;

class PayMessageHandler extends Handler {
	final LianlianPayHelper owner;

	PayMessageHandler(LianlianPayHelper owner) {
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message msg) {
		try {
			owner.dealWithMsg2(msg);
		} catch (Exception e) {

		}
		super.handleMessage(msg);
	}
}
