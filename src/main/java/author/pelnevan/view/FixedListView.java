/*
 * A vertical LinearLayout that shows every item of a BaseAdapter at once as child views, with no
 * view reuse. setAdapter swaps in the adapter and its observer, and each data change or
 * invalidation rebuilds all rows.
 */
package author.pelnevan.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

public class FixedListView extends LinearLayout {

    public FixedListView(Context context) {
        super(context);
        init();
    }

    public FixedListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FixedListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    BaseAdapter baseAdapter = null;
    private DataSetObserver dataSetObserver = null;
    private void init() {
        setOrientation(LinearLayout.VERTICAL);
    }

    /**
     * Discards all rows and asks the adapter for a fresh view per position, with no convertView
     * and no parent; baseAdapter must already be set.
     */
    final void refresh(){
        removeAllViews();
        for (int i = 0; i < baseAdapter.getCount(); i ++) {
            addView(baseAdapter.getView(i, null, null));
        }
        postInvalidate();
    }

    public FixedListView setAdapter(final BaseAdapter baseAdapter){
        // Detaches the observer from the old adapter so that adapter stops rebuilding this layout.
        if (this.baseAdapter != null && dataSetObserver != null) {
            this.baseAdapter.unregisterDataSetObserver(dataSetObserver);
        }
        this.baseAdapter = baseAdapter;
        // Rows are built once right away; the observer is registered only afterwards.
        refresh();
        dataSetObserver = new DataSetObserver() {
            @Override
            public void onChanged() {
                // An exception while rebuilding is printed and dropped, so the adapter's notify
                // call goes on.
                try {
                    refresh();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                super.onChanged();
            }

            @Override
            public void onInvalidated() {
                try {
                    refresh();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                super.onInvalidated();
            }
        };
        baseAdapter.registerDataSetObserver(dataSetObserver);
        // Returns this so calls can be chained.
        return this;
    }
}
