/*
 * Caches the three child views of one activity row, stored in the row's tag so a recycled row
 * skips findViewById.
 */
package author.pelnevan.controller.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class ActivityViewHolder {
    final ActivityCenterAdapter adapter;
    ImageView bannerView;
    ImageView tagIcon;
    TextView nameView;

    ActivityViewHolder(ActivityCenterAdapter adapter) {
        this.adapter = adapter;
    }
}
