/*
 * An ImageView that spins itself. start sets a flag and begins a one-second ValueAnimator from 0
 * to 360 degrees that feeds each value to setRotation. When a turn ends, the animator reference is
 * cleared and, if the flag is still set and the view is visible, a new turn starts, so the spin
 * loops. stop only clears the flag: the current turn finishes before the loop halts.
 */
package com.pelnevan.view;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

public class RotationProgressBar extends ImageView {

	public RotationProgressBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	public RotationProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public RotationProgressBar(Context context) {
		super(context);
		init(context);
	}

	private void init(Context con) {

	}

	boolean animIsStart = false;

	public void start() {
		animIsStart = true;
		createAnimation();
	}

	public void stop() {
		animIsStart = false;
	}

	ValueAnimator valueAnimator = null;

	final void createAnimation() {
		// The null check keeps a second start from launching a parallel animator; end, repeat and
		// cancel clear the field so the next call can build a new one.
		if (valueAnimator == null) {
			valueAnimator = ValueAnimator.ofFloat(0f, 360f);
			valueAnimator.setDuration(1000);
			valueAnimator
					.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
						@Override
						public void onAnimationUpdate(
								ValueAnimator animation) {
							float f = (float) animation.getAnimatedValue();
							RotationProgressBar.this.setRotation(f);
						}
					});

			valueAnimator.addListener(new Animator.AnimatorListener() {

				@Override
				public void onAnimationStart(Animator arg0) {

				}

				@Override
				public void onAnimationRepeat(Animator arg0) {
					valueAnimator = null;
				}

				@Override
				public void onAnimationEnd(Animator arg0) {
					valueAnimator = null;
					try {
						// Once the view is hidden the chain stops, and start must be called again
						// after it becomes visible.
						if (animIsStart
								&& getVisibility() == View.VISIBLE)
							createAnimation();
					} catch (Exception e) {
					}
				}

				@Override
				public void onAnimationCancel(Animator arg0) {
					valueAnimator = null;
				}
			});

			valueAnimator.start();
		}
	}

}
