/*
 * Caches the three text views of one income record row for reuse.
 */
package author.pelnevan.controller.adapter;

import android.widget.TextView;

class IncomeRecordHolder
{
	TextView dateView;
	TextView nameView;
	TextView amountView;
}
