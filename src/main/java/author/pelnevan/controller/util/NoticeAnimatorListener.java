/*
 * Empties the notice container when an animation ends, is cancelled or repeats, so the collapsed
 * notice view is removed; start does nothing. NoticeWindow.dismiss attaches it to the collapse
 * animation.
 */
package author.pelnevan.controller.util;

import android.animation.Animator;

class NoticeAnimatorListener implements Animator.AnimatorListener {
   final NoticeWindow owner;

    NoticeAnimatorListener(NoticeWindow owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        owner.activity.getInit0().getLayout_notice().removeAllViews();
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        owner.activity.getInit0().getLayout_notice().removeAllViews();
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
        owner.activity.getInit0().getLayout_notice().removeAllViews();
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }
}
