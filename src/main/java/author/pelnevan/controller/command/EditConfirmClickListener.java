/*
 * Confirm handler for the password edit dialog of a GesturePasswordController. An empty entry
 * shows a prompt toast and leaves the dialog open. Otherwise the entered text and the clicked
 * dialog d go to owner.verifyPassword.
 */
package author.pelnevan.controller.command;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import author.pelnevan.R;
import author.pelnevan.view.dialog.AAlertEditDialog;

import cry.dialog.AAlertDialog;

class EditConfirmClickListener implements AAlertDialog.OnClickListener{

	final GesturePasswordController owner;
	final AAlertEditDialog dialog;
	
	EditConfirmClickListener(GesturePasswordController owner, AAlertEditDialog dialog){
		this.owner = owner;
		this.dialog = dialog;
	}
	
	@Override
	public void Click(View v, Dialog d) {
		if (dialog.getEd().getText().toString().equals("")) {
			Toast.makeText(owner.activity,
					owner.activity.getResources()
							.getString(R.string.txt_enter_password),
					Toast.LENGTH_SHORT).show();
		} else {
			 owner.verifyPassword(
					 dialog.getEd().getText().toString(), d);
		}
	}
	
}
