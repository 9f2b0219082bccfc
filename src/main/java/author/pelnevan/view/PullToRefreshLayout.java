/*
 * Adapts the pull-to-refresh base class to use a plain vertical LinearLayout as its refreshable
 * content. The base builds that child through createRefreshableView. It asks the two readiness
 * checks whether a pull may begin, and both always answer yes.
 */
package author.pelnevan.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.AnimationStyle;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Orientation;

public class PullToRefreshLayout extends PullToRefreshBase<LinearLayout> {
    public PullToRefreshLayout(Context context) {
        super(context);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PullToRefreshLayout(Context context, Mode mode) {
        super(context, mode);
    }

    public PullToRefreshLayout(Context context, Mode mode, AnimationStyle animStyle) {
        super(context, mode, animStyle);
    }

    private LinearLayout createListView(Context context, AttributeSet attrs) {
        return new LinearLayout(context,attrs);
    }

    @Override
    public final Orientation getPullToRefreshScrollDirection() {
        return Orientation.VERTICAL;
    }

    @Override
    protected LinearLayout createRefreshableView(Context context, AttributeSet attrs) {
        LinearLayout listView = createListView(context, attrs);
        // The child gets the framework list id, so code can look it up by android.R.id.list.
        listView.setId(android.R.id.list);
        return listView;
    }

    @Override
    protected boolean isReadyForPullEnd() {
        // A LinearLayout does not scroll, so it counts as already at its end, and a pull from the
        // bottom can begin at any time.
        return true;
    }

    @Override
    protected boolean isReadyForPullStart() {
        // For the same reason the content counts as always at its top, so a pull down can start at
        // once.
        return true;
    }
}
