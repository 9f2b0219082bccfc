/*
 * Shows any view as a toast-type overlay window through WindowManager and removes it after a
 * delay. The constructor keeps the application context and builds the window parameters in init.
 * The setters change the view, text, duration and animation. show adds the view, or a default
 * white text on the platform toast frame, then posts timerRunnable to remove it after duration
 * milliseconds. Calling show again removes the view that is still attached first.
 */
package author.pelnevan.view.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

public class WToastHelper {
	/**
	 * Durations are in milliseconds because they go straight to postDelayed.
	 */
	public static final int LENGTH_SHORT = 2000;
	public static final int LENGTH_LONG = 3500;
	private Context mContext;
	private WindowManager mWindowManager;
	private WindowManager.LayoutParams mWindowParams;
	private View toastView;
	private String mToastContent = "";
	/**
	 * With the default of 0, removal is posted right after the view is added.
	 */
	private int duration = 0;
	private int animStyleId = android.R.style.Animation_Toast;
	private Handler mHandler;
	private final Runnable timerRunnable = new Runnable() {
		@Override
		public void run() {
			removeView();
		}
	};

	public WToastHelper(Context context) {
		// The application context keeps the window manager from holding an Activity; the passed
		// context is used if there is none.
		Context appContext = context.getApplicationContext();
		mContext = (appContext != null) ? appContext : context;
		mWindowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
		init();
	}

	

	@SuppressLint("NewApi")
	private View getDefaultToastView() {
		TextView textView = new TextView(mContext);
		textView.setText(mToastContent);
		textView.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
		textView.setFocusable(false);
		textView.setClickable(false);
		textView.setFocusableInTouchMode(false);
		textView.setTextColor(Color.WHITE);
		// The platform toast frame background; setBackground needs API 16, so older versions use
		// setBackgroundDrawable.
		Drawable drawable = mContext.getResources().getDrawable(android.R.drawable.toast_frame);
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
			textView.setBackgroundDrawable(drawable);
		} else {
			textView.setBackground(drawable);
		}
		return textView;
	}
	public void sety(int y) {
	}
	
	private void init() {
		mWindowParams = new WindowManager.LayoutParams();
		// Not focusable and not touchable, so input goes to the app underneath; the screen stays
		// on while the toast is shown.
		mWindowParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
		mWindowParams.alpha = 1.0f;
		mWindowParams.width = WindowManager.LayoutParams.MATCH_PARENT;
		mWindowParams.height = WindowManager.LayoutParams.MATCH_PARENT;
		mWindowParams.format = PixelFormat.TRANSLUCENT;
		mWindowParams.type = WindowManager.LayoutParams.TYPE_TOAST;
		mWindowParams.setTitle("WToastHelper");
		mWindowParams.packageName = mContext.getPackageName();
		// init copies the current style, so setAnimation must also write it into mWindowParams for
		// later show calls.
		mWindowParams.windowAnimations = animStyleId;
	}

	public static WToastHelper makeText(Context context, int resId, int duration) {
		WToastHelper toast = new WToastHelper(context);
		toast.setDuration(duration);
		// The resource is turned into text now; the default view is only built in show, from
		// mToastContent.
		toast.setContent(context.getString(resId));
		return toast;
	}

	public static WToastHelper makeText(Context context, String content, int duration) {
		WToastHelper toast = new WToastHelper(context);
		toast.setDuration(duration);
		toast.setContent(content);
		return toast;
	}

	public void removeView() {
		if (toastView != null) {
			// Only a view that is attached has a parent; removing an unattached view from
			// WindowManager would throw. The pending timer is cancelled as well, so an old
			// runnable cannot remove a later showing.
			if (toastView.getParent() != null) {
				mWindowManager.removeView(toastView);
				mHandler.removeCallbacks(timerRunnable);
			}
		}
	}

	public WToastHelper setAnimation(int animStyleId) {
		this.animStyleId = animStyleId;
		mWindowParams.windowAnimations = this.animStyleId;
		return this;
	}

	public WToastHelper setContent(String toastContent) {
		this.mToastContent = toastContent;
		return this;
	}

	public WToastHelper setDuration(int duration) {
		this.duration = duration;
		return this;
	}

	public WToastHelper setView(View view) {
		this.toastView = view;
		return this;
	}

	public void show() {
		// Adding a view that is already attached would throw, so a previous showing and its timer
		// are cleared first.
		removeView();
		if (toastView == null)
			toastView = getDefaultToastView();
		removeView();
		mWindowManager.addView(toastView, mWindowParams);
		// The Handler is created on the first show and uses that thread's Looper, so the first
		// show must run on a looper thread such as the main thread.
		if (mHandler == null)
			mHandler = new Handler();
		mHandler.postDelayed(timerRunnable, duration);
	}
}
