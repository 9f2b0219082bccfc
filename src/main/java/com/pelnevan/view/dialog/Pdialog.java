/*
 * Wraps a non-cancelable progress dialog whose inflated layout holds a ProgressWheel and a message
 * TextView. show displays it and slides the content down into place; dismiss closes it only while
 * it is showing and then drops the Dialog, so an instance can be shown and closed just once. The
 * dismiss listener forwards to OnDismiss, which subclasses can override to react whenever the
 * underlying dialog goes away.
 */
package com.pelnevan.view.dialog;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.fichardu.interpolator.EaseOutQuartInterpolator;
import com.pelnevan.shark.R;
import com.pnikosis.materialishprogress.ProgressWheel;

public class Pdialog {
	Dialog dialog;
	View v;
	ProgressWheel progress;
	TextView textv;

	public Pdialog(Context con) {
		dialog = new Dialog(con, 2131231041) {
			@Override
			public void dismiss() {
				super.dismiss();
			}
		};

		
		dialog.setCancelable(false);
		v = ((LayoutInflater) con.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(2130903115, null);

		progress = (ProgressWheel) v.findViewById(R.id.dialog_progress);
		textv = (TextView) v.findViewById(R.id.dialog_text);
		dialog.setContentView(v);
		dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			
			@Override
			public void onDismiss(DialogInterface dialog) {
				OnDismiss(dialog);
			}
		});
	}

	/**
	 * Empty hook; it also runs when the dialog is dismissed directly through getDialog().
	 */
	protected void OnDismiss(DialogInterface dialog) {
		
	}

	
	/**
	 * After a successful dismiss the field is null, so later show and dismiss calls do nothing; a
	 * dialog that is not showing is left untouched.
	 */
	public void dismiss() {
		if (dialog != null && v != null) {
			if (dialog.isShowing()) {
				try {
					if (dialog != null) {
						try {
							dialog.dismiss();
							dialog = null;
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}

			}
		}
	}

	public Dialog getDialog() {
		return dialog;
	}

	public ProgressWheel getProgress() {
		return progress;
	}

	public TextView getTextView() {
		return textv;
	}

	public TextView getTextv() {
		return textv;
	}

	public View getView() {
		return v;
	}

	/**
	 * A replacement dialog does not get v as content or the OnDismiss forwarding.
	 */
	public void setDialog(Dialog dialog) {
		this.dialog = dialog;
	}

	public Pdialog setMessage(String message) {
		if (textv != null)
			textv.setText(message);
		return this;
	}

	public void setProgress(ProgressWheel progress) {
		this.progress = progress;
	}

	public void setTextv(TextView textv) {
		this.textv = textv;
	}

	public void setView(View v) {
		this.v = v;
	}

	public Pdialog show() {
		try {
			if (dialog != null) {
				dialog.show();
				// 设置y轴方向的动画
				ObjectAnimator oa1 = ObjectAnimator.ofFloat(v, "translationY", -50, 0);
				oa1.setDuration(400).setInterpolator(new EaseOutQuartInterpolator());
				// 设置开始动画
				oa1.start();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return this;
	}

}
