/*
 * Upgrade handler for the two-button update dialog. On click it hands the captured context and
 * App, together with UpdateChecker's current dialog, to the Downloader.
 */
package author.pelnevan.model.runnable.templete;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import author.pelnevan.model.entity.apkupdate.App;

import cry.dialog.AAlertDialog;

class UpgradeClickListener implements  AAlertDialog.OnClickListener{

	final  Downloader downloader;
	final Context context;
	final App app;
	final UpdateChecker owner;

	UpgradeClickListener(UpdateChecker updateChecker, Downloader downloader, Context context, App app) {
		this.owner = updateChecker;
		this.downloader = downloader;
		this.context = context;
		this.app = app;
	}

	@Override
	public void Click(View view, Dialog dialog) {
		// The dialog passed to Click is ignored. The checker's field, read at click time, is what
		// the Downloader receives.
		downloader.download(context,app,owner.dialog);
	}
}
