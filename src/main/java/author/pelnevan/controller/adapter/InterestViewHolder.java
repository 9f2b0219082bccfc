/*
 * Caches one interest row's date and amount views, kept in the row's tag for reuse.
 */
package author.pelnevan.controller.adapter;

import android.widget.TextView;

class InterestViewHolder {
    final InterestAdapter adapter;
    TextView valueDateView;
    TextView interestView;

    InterestViewHolder(InterestAdapter adapter) {
        this.adapter = adapter;
    }
}
