/*
 * Caches the title, rate and bar views of one earnings-rule row, so a recycled row can be refilled
 * without finding its views again.
 */
package author.pelnevan.controller.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**一个viewholder对应一个item实例*/
class EarningsRulesViewHolder{
	
	EarningsRulesViewHolder(EarningsRulesAdapter adt) {
		super();
		this.adt = adt;
	}

	final EarningsRulesAdapter adt;
	/**「M1」如为加息，则显示x.x%+x.x%*/
	TextView rateView;
	
	TextView titleView;
	
	ImageView barView;
}
