/*
 * Holds one investment row's four TextViews so FinancingAdapter can refill a recycled row without
 * looking them up again.
 */
package author.pelnevan.controller.adapter;

import android.widget.TextView;

/**
 * 我的理财我的投资列表 ViewHolder
 */
class FinancingViewHolder {
    final FinancingAdapter adapter;
    TextView nameView;
    TextView amountView;
    TextView incomeView;
    TextView statusView;
    FinancingViewHolder(FinancingAdapter adapter){
        this.adapter=adapter;
    }
}
