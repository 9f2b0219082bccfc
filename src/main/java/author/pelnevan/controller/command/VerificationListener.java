/*
 * After the gesture pattern is verified, opens a dialog to set a new pattern and adds it to the
 * owner's dialogs list. A failed match does nothing here.
 */
package author.pelnevan.controller.command;

import author.pelnevan.view.dialog.LocusSetLocusPasswordDialog;
import author.pelnevan.view.dialog.LocusViewDialog;

class VerificationListener implements LocusViewDialog.OnVerificationListener{

	final GesturePasswordController owner;
	
	VerificationListener(GesturePasswordController owner){
		this.owner = owner;
	}
	
	@Override
	public void onVerification(boolean ismatch) {
		if(ismatch){
			LocusSetLocusPasswordDialog d = new LocusSetLocusPasswordDialog(owner.activity, null,
					owner.activity.getControl());
			
			d.show();
			owner.dialogs.add(d);
		}
	}

	
}
