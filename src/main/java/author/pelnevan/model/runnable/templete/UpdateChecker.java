/*
 * Checks the server for a newer build of the app and prompts the user. getTemplete builds a GET
 * request carrying the installed versionCode and wires in an UpdateCallback, which later calls
 * checkUpdate with the returned App. checkUpdate compares the server version with loadVersion. It
 * then shows one of three things: a two-button dialog, a single-button dialog when the server's
 * ignored flag is "false", or a delayed toast. The dialog field holds the most recently shown
 * dialog, and the upgrade listeners hand it to the Downloader.
 */
package author.pelnevan.model.runnable.templete;

import android.content.Context;
import android.os.Handler;
import android.view.Gravity;

import author.pelnevan.model.config.AddressHolder;
import author.pelnevan.model.entity.apkupdate.App;
import author.pelnevan.view.dialog.UpdateUploadPdialog;

import cry.xutils.MOTHED;

import author.pelnevan.model.runnable.callback.RequestExecutor;

import java.util.ArrayList;

public class UpdateChecker
{
	/**
	 * Null until a dialog is shown; each show replaces it with a new dialog.
	 */
	UpdateUploadPdialog dialog = null;

	private void showUpdateDialog(final Context context, final App app, final Downloader downloader)
	{
		dialog = new UpdateUploadPdialog(context);
		// Each '&' in the memo becomes a line break, so a memo of "a&b" shows as two lines. The
		// dialog cannot be cancelled, so the user must press one of the two buttons.
		dialog.setTitle("版本更新").
				setCancelable(false).
				setMessage(app.getAppInfo().getMemo().toString().replaceAll("&", "\n")).
				setLeftButton("以后再说", new DismissClickListener(this)).
				setRightButton("升级", new UpgradeClickListener(this, downloader, context, app));
		dialog.getTextView().setGravity(Gravity.LEFT);
		dialog.show();
	}

	private void showLatestToast(Context context, App app, boolean enableDialog)
	{
		if (enableDialog) {

			// A Handler created with no arguments binds to the calling thread's looper, so
			// checkUpdate must run on a thread that has one, such as the main thread.
			new Handler().postDelayed(new LatestVersionToast(this, context), 1000);

		}
	}

	final void checkUpdate(Context context, App app, boolean enableDialog, Downloader downloader)
	{
		try {
			String notConvertCompareVersion = app.getAppInfo().getVersion();
			// Example: a server version of "12" against an installed 11 leads to a dialog. A
			// non-numeric version throws, and the outer catch returns without any prompt or toast.
			int compareversion = Integer.parseInt(notConvertCompareVersion);
			if (!notConvertCompareVersion.equals("")) {
				if (compareversion > loadVersion(context)) {
					// an update the server does not let the user skip gets the single-button dialog
					try {
						// If reading the flag throws, for example because it is null, control
						// falls through to the two-button dialog.
						if (app.getAppInfo().getIgnored().equals("false")) {
							showIgnorableDialog(context, app, downloader);
							return;
						}
					} catch (Exception e) {
					}
					showUpdateDialog(context, app, downloader);
				} else {
					// Reached when the server version is equal to or lower than the installed one.
					showLatestToast(context, app, enableDialog);
				}
			}
		} catch(Exception e){
			return;
		}
	}

	private void showIgnorableDialog(final Context context, final App app, final Downloader downloader)
	{
		dialog = new UpdateUploadPdialog(context);
		dialog.setTitle("版本更新")
				.setMessage(app.getAppInfo().getMemo().toString().replaceAll("&", "\n"));

		// The only button starts the download. Its listener does not dismiss the dialog.
		dialog.setButton("升级", new UpgradeButtonListener(this,downloader,context,app));
		dialog.getTextView().setGravity(Gravity.LEFT);
		if(app.getAppInfo().getIgnored().equals("false")){
			dialog.setCancelable(false);
		}
		dialog.show();
	}

	public UpdateUploadPdialog getDialog()
	{
		return dialog;
	}

	public RequestExecutor<App> getTemplete(Context context, Downloader downloader, boolean enableDialog)
	{
		// The installed versionCode is sent as a decimal string, so 11 becomes "11".
		RequestExecutor<App> requestExecutor = new RequestExecutor<>(context,App.class,
				AddressHolder.getAdress().getUpdate(loadVersion(context) + ""),
				new ArrayList<>(),new UpdateCallback(this,context,enableDialog,downloader),MOTHED.GET
				);
		// The same enableDialog value later decides whether the up-to-date toast is shown.
		requestExecutor.setEnable_dialog(enableDialog);
		return requestExecutor;
	}

	public int loadVersion(Context context)
	{
		// Stays 0 if the package lookup throws, so any server version above 0 then counts as
		// newer.
		int versionCode = 0;
		try {
			versionCode = context.getApplicationContext().getPackageManager().
					getPackageInfo(context.getPackageName(), 0).versionCode;
		} catch (Exception e) {
		}
		return versionCode;
	}

}
