/*
 * Turns the gesture lock on once the dialog opened by LockSwitchListener reports a completed
 * pattern, updating the shared controller's manager, flag and switch.
 */
package author.pelnevan.controller.command;

import author.pelnevan.view.dialog.LocusSetLocusPasswordDialog;

class PasswordCompleteListener implements LocusSetLocusPasswordDialog.OnSetPassWordCompleteListener{

	final LockSwitchListener owner;
	
	PasswordCompleteListener(LockSwitchListener owner){
		this.owner = owner;
	}
	
	@Override
	public void PassWordComplete() {
		// The listener is detached while the switch is refreshed, and setSwitchListener reattaches
		// it afterwards.
		owner.owner.gestureSwitch.setOnCheckedChangeListener(null);

		owner.owner.gestureManager.setOpen(true);
		owner.owner.gestureEnabled = true;
		owner.owner.activity.getControl().getLocustatus().restStart();
		owner.owner.refreshSwitch();

		owner.owner.setSwitchListener();
	}
	
}
