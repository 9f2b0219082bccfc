/*
 * Holds one red-envelope row's views so a recycled row can be rebound without looking them up
 * again. The amount uses AutoResizeTextView, and the CheckBox carries the selection.
 */
package author.pelnevan.controller.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import author.pelnevan.view.AutoResizeTextView;

class RedEnvelopeViewHolder {
    final RedEnvelopeAdapter adapter;
    ImageView iconView;
    TextView titleView;
    TextView tagView;
    TextView dateView;
    TextView statusView;
    TextView rateView;
    AutoResizeTextView amountView;
    TextView countView;
    TextView typeView;
    View leftBar;
    View rightBar;
    View divider;
    CheckBox checkBox;

    RedEnvelopeViewHolder(RedEnvelopeAdapter adapter) {
        this.adapter = adapter;
    }
}
