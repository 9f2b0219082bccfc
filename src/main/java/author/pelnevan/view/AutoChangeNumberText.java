/*
 * A TextView that counts from a start number to a target over animationTime milliseconds,
 * rewriting its text on every animation frame. At the end it shows the target with grouping and
 * two decimals. Each new call cancels any count still running before starting its own.
 */
package author.pelnevan.view;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.text.DecimalFormat;

public class AutoChangeNumberText extends TextView {

    ValueAnimator valueAnimator = null;
    /**
     * Gives thousands grouping and exactly two decimals, using the default locale's symbols; for
     * example, 1234.5 becomes 1,234.50.
     */
    DecimalFormat df=new DecimalFormat("###,##0.00");
    private long animationTime = 1000;


    public AutoChangeNumberText(Context context) {
        super(context);
    }

    public AutoChangeNumberText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoChangeNumberText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * f is the start value and d the target. b picks formatted frame text (true) or raw float text
     * such as 1234.5 (false). The final text is formatted either way.
     */
    public void AnimSetText(float f, final double d, final boolean b){
        try {
            // Cancelling the previous animator keeps two counts from writing the text at the same
            // time.
            if(null!=valueAnimator)
                valueAnimator.cancel();
        } catch (Exception e) {}
        // When start equals target, nothing is animated; the end text is set directly.
        if(f==d) {
            try {
                setText(df.format(d));
            } catch (Exception e) {}
            return;
        }
        try {

            // Frames are computed in float precision; the exact double d is used only for the
            // final text in onAnimationEnd.
            valueAnimator = ValueAnimator.ofFloat(f, (float) d);
            valueAnimator.setDuration(animationTime);
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    try {
                        float f = (float) animation.getAnimatedValue();
                        if(b)setText(df.format(f));
                        else setText(f+"");
                    } catch (Exception e) {}
                }
            });
            valueAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {}

                @Override
                public void onAnimationEnd(Animator animation) {
                    try {
                        // Replaces the last frame's text with the exact formatted target, so a run
                        // with b false still ends formatted.
                        setText(df.format(d));
                    } catch (Exception e) {}
                }

                @Override
                public void onAnimationCancel(Animator animation) {}

                @Override
                public void onAnimationRepeat(Animator animation) {}
            });
            valueAnimator.start();
        } catch (Exception e) {}
    }

    public long getAnimationTime() {
        return animationTime;
    }

    /**
     * Read when AnimSetText builds its animator, so only counts started after this call use the
     * new duration.
     */
    public void setAnimationTime(long animationTime) {
        this.animationTime = animationTime;
    }
}
