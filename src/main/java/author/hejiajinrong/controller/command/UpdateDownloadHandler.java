package author.hejiajinrong.controller.command;

import android.content.Context;

import author.hejiajinrong.model.entity.apkupdate.App;
import author.hejiajinrong.model.runnable.templete.Downloader;
import author.hejiajinrong.view.dialog.UpdateUploadPdialog;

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
