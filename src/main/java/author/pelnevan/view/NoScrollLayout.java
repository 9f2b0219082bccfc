/*
 * A LinearLayout that asks its ancestors not to intercept on each touch event, so an enclosing
 * scrolling parent cannot take gestures from its children.
 */
package author.pelnevan.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

public class NoScrollLayout extends LinearLayout {
    public NoScrollLayout(Context context) {
        super(context);
    }

    public NoScrollLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoScrollLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // This is repeated per event, since a parent clears the request when a new gesture starts.
        requestDisallowInterceptTouchEvent(true);
        return super.dispatchTouchEvent(ev);
    }
}
