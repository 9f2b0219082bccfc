/*
 * Reacts to the gesture lock switch of a GesturePasswordController. Turning it on does not enable
 * the lock directly: the state is reset to off and refreshed, and a set-password dialog is shown
 * whose PasswordCompleteListener handles completion. Turning it off disables the lock at once when
 * no password is stored; otherwise it asks for the password through owner.showEditDialog.
 */
package author.pelnevan.controller.command;

import android.widget.CompoundButton;

import author.pelnevan.view.dialog.LocusSetLocusPasswordDialog;
import author.pelnevan.controller.util.LocusSettings;

class LockSwitchListener implements CompoundButton.OnCheckedChangeListener {

	final GesturePasswordController owner;
	
	LockSwitchListener(GesturePasswordController owner){
		this.owner = owner;
	}
	
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		try {

			if (isChecked) {
				
				// The listener is detached while refreshSwitch runs and reattached by
				// setSwitchListener, so any checked change the refresh makes is not reported back
				// here.
				owner.gestureSwitch.setOnCheckedChangeListener(null);

				
				owner.gestureManager.setOpen(false);
				owner.gestureEnabled = false;
				owner.refreshSwitch();

				owner.setSwitchListener();
				LocusSetLocusPasswordDialog d = new LocusSetLocusPasswordDialog(owner.activity, null,
						owner.activity.getControl());
				 d.setOnSetPassWordCompleteListener(new PasswordCompleteListener(this));
				d.show();
			} else {
				// An empty stored password means there is nothing to verify, so the lock is turned
				// off without a dialog.
				if (new LocusSettings(owner.activity).getPassword().equals("")) {

					owner.gestureManager.setOpen(false);
					owner.gestureEnabled = false;
					owner.refreshSwitch();
				} else {
					owner.showEditDialog();
				}
			}
		} catch (Exception e) {

		}
	}//close onCheckedChanged
	
}//close class
