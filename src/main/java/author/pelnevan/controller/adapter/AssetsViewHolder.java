/*
 * Holds the five text views of one asset row; TotalAssetsAdapter keeps each view's inflated
 * ColorStateList in that view's own tag.
 */
package author.pelnevan.controller.adapter;

import android.widget.TextView;

class AssetsViewHolder {
    final TotalAssetsAdapter adapter;
    TextView titleView;
    TextView amountView;
    TextView incomeView;
    TextView statusView;
    TextView dateView;

    AssetsViewHolder(TotalAssetsAdapter adapter) {
        this.adapter = adapter;
    }
}
