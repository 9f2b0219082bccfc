/*
 * Wraps a non-cancelable Dialog around a loading layout that holds an animated progress bar and a
 * message view. show displays the dialog, then slides the content down 50 pixels into place over
 * 400 ms with an ease-out quart curve. setMessage and show return this so calls can be chained.
 * Every dismissal reaches the OnDismiss hook through the dismiss listener, and that hook is empty
 * here so an override can react.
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
import com.pelnevan.R;
import com.pelnevan.view.AnimationProgressBar;

public class AutoUpdatePdialog {

	public Dialog getDialog() {
		return dialog;
	}

	public AutoUpdatePdialog(final Context con) {
		dialog = new Dialog(con, R.style.loadingpdg) {
			public void dismiss() {

				super.dismiss();

			}
		};
		dialog.setCancelable(false);
		view = ((LayoutInflater) con
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
				R.layout.loading_dialog, null);
		progress = (AnimationProgressBar) view.findViewById(R.id.dialog_progress);

		textv = (TextView) view.findViewById(R.id.dialog_message);

		dialog.setContentView(view);
		dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

			@Override
			public void onDismiss(DialogInterface arg0) {
				OnDismiss(arg0);
			}
		});
	}

	/**
	 * Empty hook called from the dismiss listener registered in the constructor.
	 */
	protected void OnDismiss(DialogInterface arg0) {

	}

	public void setDialog(Dialog dialog) {
		this.dialog = dialog;
	}

	public View getView() {
		return view;
	}

	public void setView(View view) {
		this.view = view;
	}

	public TextView getTextv() {
		return textv;
	}

	public void setTextv(TextView textv) {
		this.textv = textv;
	}

	public TextView getTextView() {
		return textv;
	}

	public AnimationProgressBar getProgress() {
		return progress;
	}

	public AutoUpdatePdialog show() {
		if (dialog != null) {
			dialog.show();

			// The animation starts only after show, so it runs on content that is already attached
			// to the visible dialog.
			ObjectAnimator oa = ObjectAnimator.ofFloat(view, "translationY",
					-50, 0);
			oa.setDuration(400).setInterpolator(new EaseOutQuartInterpolator());
			oa.start();
		}
		return this;
	}

	public void dismiss() {
		if (dialog != null && view != null) {
			// Dismisses only while the dialog is showing, and any exception from dismiss is
			// swallowed.
			if (dialog.isShowing())
				try {
					dialog.dismiss();
				} catch (Exception e) {
				}
		}
	}

	public AutoUpdatePdialog setMessage(String message) {
		// The null check matters because setTextv can replace the view with null.
		if (textv != null)
			textv.setText(message);
		return this;
	}

	Dialog dialog;
	View view;
	AnimationProgressBar progress;
	TextView textv;

}
