/*
 * Applies each integer from ItemExpandRunnable's animator as the left margin of the owner's item
 * view, through RedEnvelopeAdapter.setLeftMargin, so the row slides frame by frame.
 */
package author.pelnevan.controller.adapter;

import android.animation.ValueAnimator;

class ExpandAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final ItemExpandRunnable owner;

    ExpandAnimatorUpdateListener(ItemExpandRunnable owner) {
        this.owner = owner;
    }

    public void onAnimationUpdate(ValueAnimator animator) {
        int value = ((Integer)animator.getAnimatedValue()).intValue();
        this.owner.adapter.setLeftMargin(this.owner.itemView, value);
    }
}
