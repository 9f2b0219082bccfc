/*
 * A FrameLayout ticker that holds two adapter-filled child views one page apart and scrolls from
 * the first to the second, vertically unless vertical is false. Each scroll starts either on a
 * LoopTask tick every stopAnimationTime ms while the view is visible, or from the adapter's
 * postInvate. It first refills the top child with the current item and the bottom child with the
 * next one, wrapping to zero. It then animates the scroll offset from 0 to the measured height or
 * width. The page size comes from onLayout, so a scroll before the first layout animates over
 * zero.
 */
package author.pelnevan.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

import com.cry.loop.LoopTask;

public class AutoScrollView extends FrameLayout {

    BaseAdapter adapter = null;
    /**
     * Page size taken from the last layout that reported a change; 0 until then.
     */
    int height = 0;
    int width= 0;
    View top, bottom;
    /**
     * Index of the item placed in the top child. It goes up by one per scroll and wraps to 0 at
     * getCount.
     */
    int current = 0;
    private int scrollAnimationTime = 300;
    private int stopAnimationTime = 3000;
    boolean vertical = true;

    /**
     * The interval is taken when the field is created, using the initial 3000 ms. When a tick
     * finds the view not VISIBLE, looping is switched off, so setLoop(true) is needed to resume
     * after the view is shown again.
     */
    LoopTask loop = new LoopTask(stopAnimationTime) {
        @Override
        public void du() {
            try {
                if(getVisibility() == View.VISIBLE)
                    AnimTo();
                else setLoop(false);
            } catch (Exception e) {}
        }
    };

    public AutoScrollView(Context context) {
        super(context);
        init(context);
    }

    public AutoScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AutoScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {

    }

    /**
     * getView receives an existing view to refill and may return a view. Only the views returned
     * during setAdapter are kept; later scrolls ignore the return value and rely on the passed
     * view being filled in place.
     */
    public static abstract class BaseAdapter {
        public abstract View getView(int position, View convertView);

        public abstract int getCount();

        InvateCallBack invateCallBack = null;

        public void postInvate() {
            if (null != invateCallBack)
                invateCallBack.invate();
        }

        public void setInvateCallBack(InvateCallBack invateCallBack) {
            this.invateCallBack = invateCallBack;
        }

        interface InvateCallBack {
            void invate();
        }
    }

    public BaseAdapter getAdapter() {
        return adapter;
    }

    /**
     * Creates the two children from positions 0 and 1 and links postInvate to AnimTo. The children
     * are added to the layout only on the first scroll.
     */
    public void setAdapter(BaseAdapter adapter) {
        this.adapter = adapter;
        if (null != adapter)
            top = adapter.getView(0, top);
        if (null != adapter)
            bottom = adapter.getView(1, bottom);
        if (null != adapter)
            adapter.setInvateCallBack(new BaseAdapter.InvateCallBack() {
                @Override
                public void invate() {
                    AnimTo();
                }
            });
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (changed) {
            // Height is taken as bottom minus top and width as an absolute difference; both are
            // kept only when the layout changed.
            height = bottom - top;
            width = Math.abs(right-left);
        }
    }

    public void setLoop(boolean loop) {
        this.loop.setLoop(loop);
    }

    /**
     * AnimTo reads the scroll duration, so a new value applies from the next scroll.
     */
    public void setScrollAnimationTime(int scrollAnimationTime) {
        this.scrollAnimationTime = scrollAnimationTime;
        loop.setLoopTime(this.stopAnimationTime);
    }

    /**
     * Every call refills the children and starts a fresh animator whose offset begins at 0, where
     * the newly filled top child sits.
     */
    final void AnimTo() {
        invate();

        ValueAnimator va;
        if(vertical) {
            va = ValueAnimator.ofInt(0, height);
            va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    try {
                        //根据属性动画及时更新值
                        int nowY = (Integer) animation.getAnimatedValue();
                        setScrollY(nowY);
                    } catch (Exception e) {
                    }
                }
            });
        }else {
            va = ValueAnimator.ofInt(0, width);
            va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    try {
                        //根据属性动画及时更新值
                        int nowX = (Integer) animation.getAnimatedValue();
                        setScrollX(nowX);
                    } catch (Exception e) {
                    }
                }
            });
        }
        // Decelerating lets the incoming item ease into place before the pause.
        va.setInterpolator(new DecelerateInterpolator());
        va.setDuration(scrollAnimationTime);
        va.start();
    }

    private void invate() {
        // The children are (re)added only when the adapter has items and the view does not already
        // hold exactly two children, so later scrolls reuse the same pair.
        if (null != adapter && 0 != adapter.getCount() && 2 != getChildCount()) {
            removeAllViews();
            try {
                addView(top,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                addView(bottom,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            } catch (Exception e) {}
        }

        // The top child is placed at offset 0 and the bottom child one page further along the
        // scroll axis. Because the scroll restarts at 0, the top child with the current item shows
        // first and the animation slides the next one in.
        if (top == null || bottom == null) return;
        top.setY(0);
        top.setX(0);

        if(vertical)bottom.setY(height);
        else bottom.setX(width);

        if (null != adapter) {
            if(vertical) {
                // Example with 3 items and current at 2: the top child shows item 2, current wraps
                // to 0, and the bottom child shows item 0, so the scroll reveals item 0.
                adapter.getView(current, top);
                current++;
                if (current >= adapter.getCount()) current = 0;
                adapter.getView(current, bottom);
            }else {
                adapter.getView(current, top);
                current++;
                if (current >= adapter.getCount()) current = 0;
                adapter.getView(current, bottom);
            }
        }
    }

    public void setStopAnimationTime(int stopAnimationTime) {
        this.stopAnimationTime = stopAnimationTime;
        // The loop interval, and so the pause between scrolls, follows this value from now on.
        loop.setLoopTime(this.stopAnimationTime);
    }
}
