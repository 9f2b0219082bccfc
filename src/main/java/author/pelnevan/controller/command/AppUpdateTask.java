/*
 * Starts an app update check and provides the steps an update needs. execute first loads the
 * installed version code into versionCode, then builds the checker's task with an
 * UpdateDownloadHandler bound to this instance and runs it. Through that instance the handler can
 * reach downloadPath, versionCode, isWifi, deleteFile and setup. setup hands an APK file to the
 * system installer.
 */
package author.pelnevan.controller.command;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

import author.pelnevan.controller.util.FileUtil;
import author.pelnevan.model.config.path.StoragePaths;
import author.pelnevan.model.runnable.templete.UpdateChecker;

import java.io.File;

public class AppUpdateTask {

	/**
	 * Fixed target for the downloaded package: the download directory string with update.apk
	 * appended.
	 */
	public final String downloadPath = StoragePaths.downloadDir + "update.apk";
	public int versionCode = 0;

	UpdateChecker updateTemplate = new UpdateChecker();
	boolean forceUpdate = false;
	Context context;

	public AppUpdateTask(Context context, boolean forceUpdate) {
		this.context = context;
		this.forceUpdate = forceUpdate;
	}

	private void startUpdateCheck(Context context, boolean forcecheck) {
		updateTemplate.getTemplete(context, new UpdateDownloadHandler(this),
				forcecheck).execute();
	}

	public void deleteFile(File file) {
		new FileUtil().deleteFileOrDir(file);
	}

	public Object execute() {
		// Done first so versionCode is set before the update check begins.
		this.versionCode = loadVersionCode(context);

		startUpdateCheck(context, forceUpdate);

		return null;
	}

	public boolean isWifi(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		// A null NetworkInfo (no active network) and any non-Wi-Fi type both give false.
		if (info != null && info.getType() == ConnectivityManager.TYPE_WIFI) {
			return true;
		}
		return false;
	}

	public int loadVersionCode(Context context) {
		PackageInfo info = null;
		try {
			info = context.getApplicationContext().getPackageManager()
					.getPackageInfo(context.getPackageName(), 0);

			// Also stored in the field, so a direct call updates versionCode as well as returning
			// it. On NameNotFoundException the field keeps its old value and 0 is returned.
			versionCode = info.versionCode;

			return versionCode;
		} catch (PackageManager.NameNotFoundException e) {
		}

		return 0;
	}

	public Object redo() {
		return null;
	}

	public void setup(Context context, File file) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		// NEW_TASK is required when starting an activity from a non-Activity context, such as an
		// application context.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// The package-archive MIME type makes the ACTION_VIEW intent resolve to the system package
		// installer.
		intent.setDataAndType(Uri.fromFile(file),
				"application/vnd.android.package-archive");
		context.startActivity(intent);
	}

	public Object undo() {
		return null;
	}

}
