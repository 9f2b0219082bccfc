/*
 * Prompt dialog that, on dismissal, clears LocusPromptHelper's shared static reference so the
 * helper can create and show a fresh prompt next time.
 */
package author.pelnevan.controller.dialog;

import android.content.Context;

import author.pelnevan.view.dialog.LocusPromptDialog;

class LocusPromptDialogImpl extends LocusPromptDialog{

	final LocusPromptHelper owner;
	
	LocusPromptDialogImpl(LocusPromptHelper owner,Context context,LocusController controller)
	{
		super(context, controller);
		this.owner = owner;
	}

	@Override
	public void dismiss() {
		super.dismiss();
		try {
			LocusPromptHelper.promptDialog = null;
		} catch (Exception e) {
		}
	}

}
