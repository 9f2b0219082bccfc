/*
 * Caches the four text views of one credit record row so a reused row needs no further lookups.
 */
package author.pelnevan.controller.adapter;

import android.widget.TextView;

class CreditRecordHolder
{	TextView dateView;
	TextView descriptionView;
	TextView operationView;
	TextView amountView;
}
