/*
 * Removes an item from the announcement adapter once the collapse animation started by
 * HeightAnimRunnable stops, using the position and announcement stored on that runnable.
 */
package author.pelnevan.controller.adapter;

import android.animation.Animator;

/**
 * {@link Animator.AnimatorListener} used for {@link HeightAnimRunnable}. 
 *
 */
class AnimEndListener implements Animator.AnimatorListener {
	//Field(s)
	/**
	 * Reference to holder
	 */
	final HeightAnimRunnable holder;
	
	//Reference to above - - - - - - - - - - - - - - - - -
	AnimEndListener(final HeightAnimRunnable holder) {
		this.holder = holder;
	}
	
	//Method(s)
	@Override
	public void onAnimationCancel(final Animator animation) {
		// A cancelled collapse still removes the row, so an interrupted animation does not leave
		// the item half-shrunk in the list.
		holder.adapter.removeItem(holder.position, holder.announcement);
	}

	@Override
	public void onAnimationEnd(final Animator animation) {
		holder.adapter.removeItem(holder.position, holder.announcement);
	}

	@Override
	public void onAnimationRepeat(final Animator animation) {
		// Removal is also triggered on each repeat, not only at the end.
		holder.adapter.removeItem(holder.position, holder.announcement);
	}

	@Override
	public void onAnimationStart(final Animator animation) {
		//Do nothing
		
	}
}
