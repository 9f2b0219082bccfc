/*
 * Extends an alert dialog with a progress panel and uses it to download an APK and hand the file
 * to the system installer. startdownload first clears the save path, then starts an xUtils GET
 * that saves to that path. The request callback sends start, progress, success and error events to
 * Start, Loading, SuccessFile and ErrorDownload. Start disables the three dialog buttons and links
 * the progress bar's listener to the percentage title. SuccessFile and ErrorDownload enable the
 * buttons again. The panel stays hidden until setProgressViewVisible(true) is called.
 */
package author.pelnevan.view.dialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import author.pelnevan.R;
import author.pelnevan.controller.util.FileUtil;
import author.pelnevan.model.entity.apkupdate.App;
import author.pelnevan.view.AnimationProgressBar;
import author.pelnevan.view.AnimationProgressBar.OnProgressUpdatedListener;

import cry.dialog.AAlertDialog;
import cry.xutils.DownloadCallback;

import java.io.File;
import java.text.DecimalFormat;

import org.xutils.http.RequestParams;
import org.xutils.x;

public class UpdateUploadPdialog extends AAlertDialog {
	View progressView;
    AnimationProgressBar progress;
    TextView dialog_progress_text;
	TextView dialog_progress_title;
	
    public UpdateUploadPdialog(Context context) {
    	super(context);
    	LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    	// Inflating with a null root means the layout_* attributes on the layout's root element
    	// get no parent to apply them; the view is then added to the dialog's content container.
    	progressView = inflater.inflate(R.layout.update_dialog_progress,null);
    	progress = (AnimationProgressBar) progressView.findViewById(R.id.progress);
    	dialog_progress_text = (TextView) progressView.findViewById(R.id.dialog_progress_text);
    	dialog_progress_title = (TextView) progressView.findViewById(R.id.dialog_progress_title);
    	// The panel starts hidden, so starting a download without calling
    	// setProgressViewVisible(true) updates views the user cannot see.
    	progressView.setVisibility(View.GONE);
    	this.getContent().addView(progressView);
    }

	public void deleteFile(File file) {
		FileUtil filecontrol = new FileUtil();
		filecontrol.deleteFileOrDir(file);
	}
	
	public void startdownload(final Context context, App apk, String savepach) {

		try {
			// Clearing the path first, together with setAutoRename(false), makes the download land
			// at exactly savepach; a failed delete is only printed and the download still starts.
			deleteFile(new File(savepach));
		} catch (Exception e) {
			e.printStackTrace();
		}

		RequestParams params = new RequestParams(apk.getAppInfo()
				.getUrl());
		// Timeout in milliseconds: 30000 means 30 seconds to connect.
		params.setConnectTimeout(30000);
		params.setSaveFilePath(savepach);
		params.setAutoRename(false);
		
		x.http().get(params, new DownloadCallback() {
			
			// One formatter per request is passed into Loading; the "0.0" pattern gives one
			// decimal, so 1572864 bytes shows as 1.5.
			DecimalFormat def = new DecimalFormat("0.0");

			@Override
			public void onFinished() {
				super.onFinished();
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				super.onError(ex, isOnCallback);
				// The message is concatenated into the toast, so a null message appears as the
				// text "null".
				ErrorDownload(context, ex.getMessage());
			}

			@Override
			public void onLoading(long total, long current, boolean isDownloading) {
				super.onLoading(total, current, isDownloading);
				Loading(total, current, def);
			}

			@Override
			public void onStarted() {
				super.onStarted();
				Start();
			}

			@Override
			public void onSuccess(File apkFile) {
				super.onSuccess(apkFile);
				SuccessFile(context, apkFile);
			}
		});
		
	}

	final void Loading(long total, long current, DecimalFormat def) {
		// Events with an unknown total or no bytes yet are skipped; this keeps a zero total from
		// reaching the division below.
		if (total != 0 && current != 0) {

			// Example: current 2621440 and total 10485760 give 0.25 × 100 = 25; Math.abs makes a
			// negative ratio positive.
			int schedule = Math.abs((int) (((float) current / total) * 100));

			getProgress().setAnimationSetProgress(schedule);
			// Bytes are divided by 1024 twice to get MB, so 2621440 is shown as 2.5MB.
			getDialog_progress_text().setText(
					"正在下载:" + "\n"
							+ def.format(current / 1024.0f / 1024.0f) + "MB"
							+ "/" + def.format(total / 1024.0f / 1024.0f)
							+ "MB");

		}
	}

	final void SuccessFile(Context context, File apkFile) {
		try {
			Toast.makeText(context, "请在安装界面点击“安装”完成更新！",
					Toast.LENGTH_LONG).show();

			// Any exception from starting the installer is printed and swallowed, so the buttons
			// below are enabled again either way.
			setup(context, apkFile);

		} catch (Exception e) {
			e.printStackTrace();
		}

		getTop().setEnabled(true);
		getLeft().setEnabled(true);
		getRight().setEnabled(true);
	}

	final void ErrorDownload(Context context, String ex) {

		Toast.makeText(context, "下载失败！" + ex, Toast.LENGTH_LONG)
				.show();

		getTop().setEnabled(true);
		getLeft().setEnabled(true);
		getRight().setEnabled(true);

	}

	final void Start() {

		try {

			getTop().setEnabled(false);
			getLeft().setEnabled(false);
			getRight().setEnabled(false);

			// The percentage title is updated through the bar's listener, not by Loading, and each
			// new download sets a new listener.
			getProgress().setOnProgressUpdatedListener(
					new OnProgressUpdatedListener() {

						@Override
						public void progressUpdate(int schedule) {
							getDialog_progress_title().setText(schedule + "%");
						}
					});
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public void setup(Context context, File file) {

		Intent installPackageIntent = new Intent(Intent.ACTION_VIEW);

		// FLAG_ACTIVITY_NEW_TASK lets startActivity work when the given context is not an
		// Activity.
		installPackageIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

		// The package-archive MIME type with ACTION_VIEW routes the file to the system installer.
		installPackageIntent.setDataAndType(Uri.fromFile(file),
				"application/vnd.android.package-archive");

		context.startActivity(installPackageIntent);

	}


	public View getProgressView() {
		return progressView;
	}

	public AnimationProgressBar getProgress() {
		return progress;
	}

	/**
	 * Returns this so calls can be chained on the dialog.
	 */
	public UpdateUploadPdialog setProgressViewVisible(boolean progressViewVisible) {
		if (progressViewVisible) {
			progressView.setVisibility(View.VISIBLE);
		} else {
			progressView.setVisibility(View.GONE);
		}
		return this;
	}
	
	/**
	 * Declared to return the base type, so chained calls after this one only see AAlertDialog
	 * methods.
	 */
	public AAlertDialog setProgressTitle(String title) {
		dialog_progress_title.setText(title);
		return this;
	}

	public AAlertDialog setProgressMessage(String message) {
		dialog_progress_text.setText(message);
		return this;
	}

	public TextView getDialog_progress_text() {
		return dialog_progress_text;
	}

	public void setDialog_progress_text(TextView dialog_progress_text) {
		this.dialog_progress_text = dialog_progress_text;
	}

	public TextView getDialog_progress_title() {
		return dialog_progress_title;
	}

	public void setDialog_progress_title(TextView dialog_progress_title) {
		this.dialog_progress_title = dialog_progress_title;
	}

	public void setProgress(AnimationProgressBar progress) {
		this.progress = progress;
	}

	public void setProgressView(View progressView) {
		this.progressView = progressView;
	}

}
