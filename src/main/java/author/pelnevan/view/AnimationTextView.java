/*
 * A TextView that fades in and slides down into place each time setVisibility is called with
 * VISIBLE; other visibility values change the view with no animation.
 */
package author.pelnevan.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

public class AnimationTextView extends TextView {
    public AnimationTextView(Context context) {
        super(context);
    }

    public AnimationTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AnimationTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Two animators run side by side for 300 ms: alpha goes from 0 to 1 and translationY from -40
     * to 0 px, so the text drops 40 px into its resting spot while appearing.
     */
    private void Anim(int visibility){
        if(View.VISIBLE == visibility){
            ObjectAnimator.ofFloat(this,"alpha",0,1)
                    .setDuration(300)
                    .start();
            ObjectAnimator.ofFloat(this,"translationY",-40,0)
                    .setDuration(300)
                    .start();
        }

    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // Runs after super, so the view is already visible when the animation starts. It animates
        // again even if the view was visible before.
        Anim(visibility);
    }
}
