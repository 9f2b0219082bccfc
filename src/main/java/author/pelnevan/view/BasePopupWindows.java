/*
 * A full-screen, focusable popup that inflates a layout, plays an entry animation on it, gives
 * subclasses the view through onCreate, and dismisses itself when the view with id parentView is
 * clicked. If the layout has no RelativeLayout with that id, the click handler is skipped and the
 * popup still works.
 */
package author.pelnevan.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import author.pelnevan.shark.R;

public class BasePopupWindows extends PopupWindow{

    public BasePopupWindows(final Context context, int layoutId){
        View view = View.inflate(context, layoutId, null);

        Animation animation_in = AnimationUtils.loadAnimation(context, 2130968586);
        Animation animation_out = AnimationUtils.loadAnimation(context, 2130968589);
        view.startAnimation(animation_in);

        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        this.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        // PopupWindow needs a background drawable for outside touches and the back key to dismiss
        // it on older platform releases.
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setContentView(view);
        this.update();

        // Called from the base constructor, so a subclass's own field initializers have not run
        // yet when its onCreate executes.
        onCreate(view);
        try {
            ((RelativeLayout)view.findViewById(R.id.parentView)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        } catch (Exception e) {}
    }

    /**
     * Hook for subclasses to find and set up child views in the inflated layout. The default does
     * nothing.
     */
    protected void onCreate(View view){}
}
