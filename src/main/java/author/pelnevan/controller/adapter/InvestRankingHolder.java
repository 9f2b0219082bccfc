/*
 * Holds the rank, name and amount views of one investment ranking row.
 */
package author.pelnevan.controller.adapter;

import android.widget.TextView;

class InvestRankingHolder
{
	TextView rankView;
	TextView nameView;
	TextView amountView;
}
