/*
 * Upgrade handler for the single-button update dialog. On click it passes the captured context and
 * App, plus UpdateChecker's dialog field, to the Downloader and leaves the dialog open.
 */
package author.pelnevan.model.runnable.templete;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import author.pelnevan.model.entity.apkupdate.App;

import cry.dialog.AAlertDialog;

class UpgradeButtonListener implements AAlertDialog.OnClickListener {

	final UpdateChecker owner;
	final Downloader downloader;
	final Context context;
	final App app;

	UpgradeButtonListener(UpdateChecker updateChecker, Downloader downloader, Context context, App app) {
		this.owner = updateChecker;
		this.downloader = downloader;
		this.context = context;
		this.app = app;
	}

	@Override
	public void Click(View view, Dialog dialog) {
		// The checker's dialog field is read when the button is pressed, and the dialog argument
		// of Click is not used.
		downloader.download(context, app, owner.dialog);
	}
}
