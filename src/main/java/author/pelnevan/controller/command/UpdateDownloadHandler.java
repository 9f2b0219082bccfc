/*
 * AppUpdateTask passes this Downloader to the update checker. When asked to download, it shows the
 * dialog's progress view and starts the download into the owner's downloadPath.
 */
package author.pelnevan.controller.command;

import android.content.Context;

import author.pelnevan.model.entity.apkupdate.App;
import author.pelnevan.model.runnable.templete.Downloader;
import author.pelnevan.view.dialog.UpdateUploadPdialog;

class UpdateDownloadHandler implements Downloader {

	final AppUpdateTask owner;
	
	UpdateDownloadHandler(AppUpdateTask owner){
		this.owner = owner;
	}
	
	@Override
	public void download(Context context, App app, UpdateUploadPdialog Partdownloading) {
		Partdownloading.setProgressViewVisible(true);
		Partdownloading.startdownload(context, app,
				owner.downloadPath);
	}

}
