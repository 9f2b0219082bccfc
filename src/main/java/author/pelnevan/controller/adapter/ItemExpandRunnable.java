/*
 * Animates a red-envelope row's left margin over 400 ms, either opening room for its checkbox or
 * closing it again. The checkbox is measured when run() executes, so it must already be laid out
 * with RelativeLayout parameters. ExpandAnimatorUpdateListener writes each frame's value back
 * through the adapter.
 */
package author.pelnevan.controller.adapter;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

class ItemExpandRunnable implements Runnable {
    final RedEnvelopeAdapter adapter;
    final CheckBox checkBox;
    final View itemView;
    final boolean expanding;

    ItemExpandRunnable(RedEnvelopeAdapter adapter, CheckBox checkBox, View itemView, boolean expanding) {
        this.adapter = adapter;
        this.checkBox = checkBox;
        this.itemView = itemView;
        this.expanding = expanding;
    }

    public void run() {
        int leftMargin = ((RelativeLayout.LayoutParams)this.checkBox.getLayoutParams()).leftMargin;
        // The target is the checkbox width plus its left and right margins; for example 10 + 40 +
        // 10 gives 60 px.
        int targetWidth = leftMargin + this.checkBox.getWidth();
        targetWidth += ((RelativeLayout.LayoutParams)this.checkBox.getLayoutParams()).rightMargin;
        int currentMargin = this.adapter.getLeftMargin(this.itemView);
        ValueAnimator animator;
        if(this.expanding) {
            animator = ValueAnimator.ofInt(new int[]{0, targetWidth});
        } else {
            // A row already at margin 0 is collapsed, so no animation starts.
            if(currentMargin == 0) {
                return;
            }

            animator = ValueAnimator.ofInt(new int[]{currentMargin, 0});
        }

        animator.setDuration(400L);
        animator.addUpdateListener(new ExpandAnimatorUpdateListener(this));
        animator.start();
    }
}
