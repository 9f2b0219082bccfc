/*
 * Caches a message row's layout, unread marker, link icon, title, content and time views for
 * reuse.
 */
package author.pelnevan.controller.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class MessageHolder
{	RelativeLayout itemLayout;
	TextView unreadView;
	ImageView linkIcon;
	TextView titleView;
	TextView contentView;
	TextView timeView;
}
