/*
 * A Gallery that moves exactly one item per fling and takes over touch streams that are mainly
 * horizontal, leaving other gestures to its children.
 */
package author.pelnevan.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.Gallery;

public class CustomGallery extends Gallery {
    private float gTouchStartY;
    private float gTouchStartX;

    public CustomGallery(Context context) {
        super(context);
    }

    public CustomGallery(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomGallery(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public CustomGallery(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                           float velocityY) {
        // A rightward fling steps to the previous item and any other fling to the next, one item
        // per fling whatever the velocity.
        if(e2.getX()>e1.getX()){//向右滑动
            onKeyDown(KeyEvent.KEYCODE_DPAD_LEFT,null);//显示上一张
        }else//向左滑动
            onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT,null);//显示下一张
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean intercept = false;

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                gTouchStartY = ev.getY();
                gTouchStartX = ev.getX();
                // The down event goes to Gallery's own handling here, so it has the start position
                // if it takes over the stream later.
                super.onTouchEvent(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                float dX = Math.abs(ev.getX() - gTouchStartX);
                float dY = Math.abs(ev.getY() - gTouchStartY);
                // Intercepts once horizontal travel is more than twice the vertical: dX 30 with dY
                // 10 is taken, dY 20 is not.
                if (dY * 2 < dX) {
                    intercept = true;
                }
                break;
        }
        return intercept;
    }
}
