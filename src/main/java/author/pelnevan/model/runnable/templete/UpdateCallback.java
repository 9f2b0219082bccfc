/*
 * Passes the update request's result on to UpdateChecker. When the executor delivers the parsed
 * App, getData forwards it to checkUpdate together with the context, dialog flag and downloader
 * captured at construction. error has an empty body, so this callback does nothing on failure.
 */
package author.pelnevan.model.runnable.templete;

import android.content.Context;

import author.pelnevan.model.entity.apkupdate.App;

import author.pelnevan.model.runnable.callback.DataCallback;

class UpdateCallback extends DataCallback<App>{

	final boolean dialogEnabled;
	final Context context;
	final UpdateChecker owner;
	final  Downloader downloader;

	UpdateCallback(UpdateChecker updateChecker, Context context, boolean enableDialog, Downloader downloader){
		this.owner = updateChecker;
		this.context = context;
		this.dialogEnabled = enableDialog;
		this.downloader  = downloader;
	}

	@Override
	public void error() {

	}

	@Override
	public void getData(App app) {
		owner.checkUpdate(context,app,dialogEnabled,downloader);
	}
}
