/*
 * Sends the removal request for the owner's message id when the collapse animation ends, is
 * cancelled or repeats; it does nothing at start.
 */
package author.pelnevan.controller.adapter;

import android.animation.Animator;

class ExpandAnimatorListener implements Animator.AnimatorListener {

	final ExpandAnimationRunnable owner;

	ExpandAnimatorListener(ExpandAnimationRunnable owner) {
		this.owner = owner;
	}

	/**
	 * A cancelled collapse still sends the removal request, so an interrupted animation does not
	 * keep the message.
	 */
	@Override
	public void onAnimationCancel(Animator animation) {
		owner.adapter.requestMessageTemplate(owner.text);
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		owner.adapter.requestMessageTemplate(owner.text);
	}

	@Override
	public void onAnimationRepeat(Animator animation) {
		owner.adapter.requestMessageTemplate(owner.text);
	}

	@Override
	public void onAnimationStart(Animator animation) {
	}

}
