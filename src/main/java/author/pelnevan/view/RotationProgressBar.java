/*
 * Image view that spins itself one full turn per second, starting a fresh 0 to 360 degree animator
 * after each turn while spinning is on and the view is visible. start turns spinning on and begins
 * a turn, and stop only turns it off. The valueAnimator field is shared state: it is non-null
 * while a turn runs and acts as the guard against starting two turns at once. Attaching to a
 * window resumes spinning, and detaching cancels the running turn without letting it schedule
 * another.
 */
package author.pelnevan.view;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

/**
 * 旋转Progressbar
 */
public class RotationProgressBar extends ImageView {

    /**
     * Set by start and cleared by stop; it is read when a turn ends and on attach to decide
     * whether another turn begins.
     */
    boolean animIsStart = false;
    /**
     * Non-null only while a turn is running; every listener path resets it to null so the next
     * createAnimation call can build a new one.
     */
    ValueAnimator valueAnimator = null;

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

    private void init(Context context) {

    }

    /**
     * Does nothing if a turn is already in progress; otherwise builds a one-second animator from 0
     * to 360 degrees and starts it.
     */
    final void createAnimation() {

        if (valueAnimator == null) {
            valueAnimator = ValueAnimator.ofFloat(0, 360);
            valueAnimator.setDuration(1000);
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

                @Override
                public void onAnimationUpdate(ValueAnimator animator) {
                    float val = (Float) animator.getAnimatedValue();
                    // The view is rotated to the animated angle, which runs from 0 to 360 over the
                    // second.
                    setRotation(val);
                }

            });
            valueAnimator.addListener(new Animator.AnimatorListener() {

                @Override
                public void onAnimationStart(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {
                    valueAnimator = null;
                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    // Cleared before the restart check so the guard in createAnimation lets the
                    // next turn be created.
                    valueAnimator = null;
                    try {
                        // 仍在转动且可见时继续下一圈
                        if (animIsStart) {
                            // A hidden view or a call to stop ends the loop once the current turn
                            // finishes.
                            if (RotationProgressBar.this.getVisibility() == View.VISIBLE) {
                                createAnimation();
                            }
                        }

                    } catch (Exception e) {
                    }

                }

                @Override
                public void onAnimationCancel(Animator animator) {
                    valueAnimator = null;
                }
            });
            valueAnimator.start();
        }
    }

    public void start() {
        animIsStart = true;
        createAnimation();
    }

    public void stop() {
        // Only clears the flag, so the running turn still completes its full 360 degrees before
        // spinning stops.
        animIsStart = false;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Resumes spinning after reattachment if start was called and stop was not.
        if (animIsStart && getVisibility() == View.VISIBLE) {
            createAnimation();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (valueAnimator != null) {
            ValueAnimator animator = valueAnimator;
            valueAnimator = null;
            // Listeners are removed before cancel so that the end callback triggered by cancel
            // cannot schedule another turn on a detached view.
            animator.removeAllListeners();
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }
}
