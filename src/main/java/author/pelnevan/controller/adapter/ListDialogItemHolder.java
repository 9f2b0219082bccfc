/*
 * Caches the two text lines and the clickable layout of one wheel dialog row.
 */
package author.pelnevan.controller.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

class ListDialogItemHolder
{
	TextView firstView;
	TextView nextView;
	RelativeLayout itemLayout;
}
