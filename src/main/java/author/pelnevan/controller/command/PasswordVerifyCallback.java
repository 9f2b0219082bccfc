/*
 * Handles the server reply to a password check started from the gesture settings. Status "0"
 * counts as a match: the gesture state is applied as enabled and the dialog is dismissed. Any
 * other status, the error callback or an exception applies the disabled state. A non-match with
 * status "1014" shows the local wrong-password text instead of the server message.
 */
package author.pelnevan.controller.command;

import android.app.Dialog;
import android.widget.Toast;

import author.pelnevan.R;
import author.pelnevan.model.entity.base.BaseMsg;
import author.pelnevan.model.runnable.callback.DataCallback;

class PasswordVerifyCallback extends DataCallback<BaseMsg>{

	final GesturePasswordController owner;
	final Dialog dialog;
	
	PasswordVerifyCallback(GesturePasswordController owner, Dialog dialog){
		this.owner = owner;
		this.dialog = dialog;
	}
	
	@Override
	public void error() {
		owner. applyGestureState(owner.gestureManager, false);
	}

	@Override
	public void getData(BaseMsg t) {
		// Starts false, so a null reply or a null status counts as no match.
		Boolean ismatch = false;
		try {
			if (t.getStatus().equals("0")) {
				ismatch = true;
			} else {
				ismatch = false;
			}
		} catch (Exception e1) {

		}
		try {

			owner. applyGestureState(owner.gestureManager,ismatch);
			if (!ismatch) {
				String info = t.getErrorMsg();
				if (t.getStatus().equals("1014")) {
					info = owner.activity.getResources().getString(
							R.string.txt_password_wrong);
				}
				Toast.makeText(owner.activity, info, Toast.LENGTH_SHORT)
						.show();
			} else {
				dialog.dismiss();
			}
		} catch (Exception e) {

			// Example: a null status on a non-match throws at the 1014 check. The state is applied
			// as disabled again and no toast appears.
			owner. applyGestureState(owner.gestureManager, false);
		}
		}

	
}
