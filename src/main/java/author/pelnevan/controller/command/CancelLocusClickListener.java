/*
 * Click handler for an AAlertDialog tied to a GesturePasswordController. A click passes the
 * controller's gestureManager and false to applyGestureState, then dismisses the dialog it
 * receives.
 */
package author.pelnevan.controller.command;

import android.app.Dialog;
import android.view.View;

import cry.dialog.AAlertDialog;

class CancelLocusClickListener implements AAlertDialog.OnClickListener{

	final GesturePasswordController owner;
	
	CancelLocusClickListener(GesturePasswordController owner){
		this.owner = owner;
	}
	
	@Override
	public void Click(View v, Dialog d) {
				// Cancel applies the off state before closing the dialog.
				owner. applyGestureState(owner.gestureManager, false);
		d.dismiss();
	}

	
}
