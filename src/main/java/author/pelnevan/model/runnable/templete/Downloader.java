/*
 * Contract for starting an app download. The upgrade buttons call it with the context, the App
 * returned by the server and the update dialog currently held by UpdateChecker.
 */
package author.pelnevan.model.runnable.templete;

import android.content.Context;

import author.pelnevan.model.entity.apkupdate.App;
import author.pelnevan.view.dialog.UpdateUploadPdialog;

public interface Downloader
{
	void download(Context context, App app, UpdateUploadPdialog dialog);
}
