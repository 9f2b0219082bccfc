/*
 * Confirm button of the delete dialog: it closes the dialog, then reads the message id at the
 * owner's position and starts the collapse of the owner's row view, after which the removal
 * request is sent.
 */
package author.pelnevan.controller.adapter;

import android.app.Dialog;
import android.view.View;

import cry.dialog.AAlertDialog;

class DeleteConfirmListener implements AAlertDialog.OnClickListener {
	final DeleteLongClickListener owner;

	DeleteConfirmListener(DeleteLongClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void Click(final View v,final Dialog dialog) {
		dialog.dismiss();
		owner.adapter.collapseItem(owner.adapter.messages.get(owner.position).getId(), owner.view);
	}
}
