package author.pelnevan.controller.adapter;

import android.widget.TextView;

/**
 * Views of one interest ranking row, filled once per inflate.
 */
class InterestRankingHolder
{
	TextView rankView;
	TextView nameView;
	TextView incomeView;
}
