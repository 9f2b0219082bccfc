package author.pelnevan.controller.adapter;

import android.animation.Animator;
import android.view.View;

import author.pelnevan.controller.util.ViewAnimationUtil;
import author.pelnevan.model.entity.table.Table_announcement;

/**
 * Runnable to animate {@link #view}'s height from current height to {@code 1}.
 *
 */
class HeightAnimRunnable implements Runnable {
	//Field(s)
	/**
	 * The view to be animated
	 */
	final View view;
	/**
	 * The {@link Table_announcement} object corresponds to the view.
	 */
	final Table_announcement announcement;
	/**
	 * Reference to the implementing adapter.
	 */
	final AnnouncementAdapter adapter;

	/**
	 * The item's position in list.
	 */
	final int position;
	
	//Reference to above - - - - - - - - - - - - - - - - -
	HeightAnimRunnable(final AnnouncementAdapter adapter, final View view, final int position, final Table_announcement announcement) {
		this.adapter = adapter;
		this.view = view;
		this.position = position;
		this.announcement = announcement;
	}
	
	//Method(s)
	@Override
	public void run() {
		//Animate
		final int height;
		final Animator.AnimatorListener endListener;
		
		// The height is read when the runnable runs, so it must run after layout, since an unlaid
		// view reports 0.
		height = view.getHeight();
		endListener = new AnimEndListener(this);
		// Shrinks the view from its measured height to 1 over 1000 ms; the end listener then
		// removes the item.
		ViewAnimationUtil.ofInt(view, ViewAnimationUtil.PropertyName.Height, 1000, endListener, true, height, 1);
	}
}
