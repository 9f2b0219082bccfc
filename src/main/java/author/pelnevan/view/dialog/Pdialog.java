/*
 * Wraps a non-cancelable Dialog holding a progress wheel layout and slides its content into place
 * when shown. dismiss closes the dialog once and drops the reference, so the same instance shows
 * nothing afterwards. Subclasses can override OnDismiss, which the dialog's dismiss listener
 * calls.
 */
package author.pelnevan.view.dialog;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;

import author.pelnevan.R;
import com.fichardu.interpolator.EaseOutQuartInterpolator;
import com.pnikosis.materialishprogress.ProgressWheel;

public class Pdialog {
	Dialog dialog;
	ProgressWheel progress;
	View view;

	public Pdialog(Context context) {

		dialog = new Dialog(context, R.style.FullHeightDialog) {

			@Override
			public void dismiss() {
				super.dismiss();
			}

		};

		// Back presses and outside touches cannot close it, so dismiss must be called.
		dialog.setCancelable(false);

		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		view = inflater.inflate(R.layout.ui_dialog_p, null);
		progress = (ProgressWheel) view.findViewById(R.id.pwheel);
		dialog.setContentView(view);

		dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

			@Override
			public void onDismiss(DialogInterface dialog) {
				OnDismiss(dialog);
			}
		});
	}

	/**
	 * Empty hook called on every dismissal of the wrapped dialog.
	 */
	protected void OnDismiss(DialogInterface dialog) {

	}

	public void dismiss() {

		// Returns if the dialog is already dismissed or not showing, so repeated calls do nothing.
		if (dialog == null || view == null || !dialog.isShowing())
			return;
		try {
			if (dialog == null)
				return;
			try {

				dialog.dismiss();

				// Once cleared, show skips its body, and getDialog returns null.
				dialog = null;

			} catch (Exception e) {
				e.printStackTrace();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public Dialog getDialog() {
		return dialog;
	}

	public ProgressWheel getProgress() {
		return progress;
	}

	public View getView() {
		return view;
	}

	public void setDialog(Dialog dialog) {
		this.dialog = dialog;
	}

	public void setProgress(ProgressWheel progress) {
		this.progress = progress;
	}

	public void setView(View view) {
		this.view = view;
	}

	public Pdialog show() {
		try {
			if (dialog != null) {
				dialog.show();
				// Moves the content from 50 pixels above its place down to 0 over 400 ms, easing
				// out.
				ObjectAnimator animator = ObjectAnimator.ofFloat(view,
						"translationY", -50, 0);
				animator.setDuration(400).setInterpolator(
						new EaseOutQuartInterpolator());
				animator.start();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return this;
	}

}
