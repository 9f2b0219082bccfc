/*
 * Decides, when an activity comes back, whether the gesture-lock dialog must appear, using the
 * shared LocusState timer and flags, and shows one LocusViewDialog at a time. Every path through
 * check ends in restStart, which stamps the current time and clears both flags, so each check
 * measures from the previous one.
 */
package author.pelnevan.controller.dialog;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface.OnCancelListener;
import android.util.Log;

import author.pelnevan.controller.util.LocusSettings;
import author.pelnevan.controller.util.TagLogger;
import author.pelnevan.view.dialog.LocusViewDialog;

import java.util.List;

public class LocusController {

	private LocusState locusState = new LocusState();

	LocusViewDialog locusDialog = null;

	OnCancelListener cancelListener = null;

	/**
	 * 检测，是否需要显示手势验证
	 */
	public boolean check(Activity activity) {
		boolean needShow = false;

		LocusSettings settings = new LocusSettings(activity);
		// The lock applies when it is switched on or a password is stored, and only once a
		// LocusState start method has set running.
		if( (settings.getOpen() || !settings.getPassword().equals("") ) 
				&& getLocustatus().isRun() ) {
			
			// Example: with the default 300000 ms timeout, a pause stamped 400000 ms ago gives
			// 400000, which exceeds it and shows the dialog.
			long time = System.currentTimeMillis() - getLocustatus().getLasttime();

			/* 锁屏 */			
			if( time > getLocustatus().getTime() && getLocustatus().isPaused() )  {
				getLocustatus().setLasttime(System.currentTimeMillis());
				getLocustatus().setPaused(false);
				showLocus(activity);
				needShow = true;
				getLocustatus().restStart();
			
			} else if( getLocustatus().isScreenLocked() ) {
				// A screen-lock flag shows the dialog however little time has passed.
				getLocustatus().setScreenLocked(false);
				getLocustatus().setLasttime(System.currentTimeMillis());
				showLocus(activity);
				needShow = true;
				getLocustatus().restStart();
				
			} else {
				getLocustatus().restStart();
			}
			
		} else {
			Log.i("ds", "checklocus:notrun");
			getLocustatus().restStart();
		}

		return needShow;
	}

	public void checkLocusDialog(Context context,LocusController controller)
	{
		new LocusPromptHelper(context,controller);
	}
	
	public LocusState getLocustatus() {
		return locusState;
	}

	/**
	 * True only when a process named exactly like the package reports foreground importance; a
	 * null process list counts as background.
	 */
	public boolean isAppOnForeground(Application application) {
		// Returns a list of application processes that are running on the
		// device
		ActivityManager activityManager = (ActivityManager) application
				.getApplicationContext().getSystemService(
						Context.ACTIVITY_SERVICE);
		String packageName = application.getPackageName();

		List<RunningAppProcessInfo> appProcesses = activityManager
				.getRunningAppProcesses();
		if (appProcesses == null)
			return false;

		for (RunningAppProcessInfo appProcess : appProcesses) {
			// The name of the process that this object is associated with.
			if (appProcess.processName.equals(packageName)
					&& appProcess.importance == RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
				return true;
			}
		}

		return false;
	}

	private void showLocus(Activity activity) {
		TagLogger.i(LocusController.class, "call showlocus");
		try {
			// A dialog already on screen is left as is rather than stacked with a second one.
			if( locusDialog != null && locusDialog.isShowing())
				return;
		} catch (Exception e) {
		}
		try {
			if (cancelListener != null) {
				// A new dialog is built only when a cancel listener has been set.
				locusDialog = new LocusViewDialog(activity);
				locusDialog.setOnCancelListener(cancelListener);
			}
			if (activity != null)
				locusDialog.show();
		} catch (Exception e) {
		}
	}

	public void setCancelListener(OnCancelListener cancelListener) {
		this.cancelListener = cancelListener;
	}

	public void setLocustatus(LocusState locusState) {
		this.locusState = locusState;
	}

	
}
