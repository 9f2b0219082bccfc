/*
 * Looks up a row's left icon, right icon and title once, at construction, from the given view; if
 * an id is absent from that view, the field is null.
 */
package author.pelnevan.controller.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import author.pelnevan.shark.R;

class ItemHolder
{
	ImageView leftIcon;
	ImageView rightIcon;
	TextView titleView;
	public ItemHolder(View convertView) {
		leftIcon = (ImageView) convertView.findViewById(R.id.item_left_icon);
        rightIcon = (ImageView) convertView.findViewById(R.id.item_right_icon);
        titleView = (TextView) convertView.findViewById(R.id.item_title);
	}
}
