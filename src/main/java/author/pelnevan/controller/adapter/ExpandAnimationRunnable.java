/*
 * Runs after being posted to the row view and animates the row's Height from its current height
 * down to 1, with duration argument 1000. Its listener then sends the removal request for the
 * stored message id, kept in the field text.
 */
package author.pelnevan.controller.adapter;

import android.view.View;

import author.pelnevan.controller.util.ViewAnimationUtil;

class ExpandAnimationRunnable implements Runnable {
	final MessageAdapter adapter;
	final View view;
	final String text;

	ExpandAnimationRunnable(final MessageAdapter adapter, final View view,final String id) {
		this.adapter = adapter;
		this.view = view;
		this.text = id;
	}

	@Override
	public void run() {
		// The height is read when the runnable runs, not when it is built, so the animation starts
		// from the row's size at that moment.
		int height = view.getHeight();
		ViewAnimationUtil.ofInt(view, ViewAnimationUtil.PropertyName.Height, 1000,
				new ExpandAnimatorListener(this), true, height, 1);
	}
}
