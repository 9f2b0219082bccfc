/*
 * Handles a click on the update dialog's postpone button: it closes the dialog it is given and
 * does nothing else.
 */
package author.pelnevan.model.runnable.templete;

import android.app.Dialog;
import android.view.View;

import cry.dialog.AAlertDialog;

class DismissClickListener implements AAlertDialog.OnClickListener{

	final UpdateChecker owner;

	DismissClickListener(UpdateChecker updateChecker){
		this.owner = updateChecker;
	}

	@Override
	public void Click(View view, Dialog dialog) {
		dialog.dismiss();
	}
}
