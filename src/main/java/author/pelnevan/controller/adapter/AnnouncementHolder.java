package author.pelnevan.controller.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Holder of {@link Table_announcement} used in {@link AnnouncementAdapter}.
 *
 */
class AnnouncementHolder {
	//Field(s)
	/**
	 * Top view.
	 */
	View topView;
	/**
	 * Bottom view.
	 */
	View bottomView;
	/**
	 * Title text view.
	 */
	TextView titleView;
	/**
	 * Subtitle title text view.
	 */
	TextView subtitleView;
	/**
	 * Price text view.
	 */
	TextView priceView;
	/**
	 * The icon image view on the right.
	 */
	ImageView rightIcon;
	/**
	 * The icon image view on the left.
	 */
	ImageView leftIcon;
	/**
	 * The view that shows as a {@link Table_announcement announcement}.
	 */
	RelativeLayout container;
	
	/**
	 * The implementing adapter.
	 */
	final AnnouncementAdapter adapter;
	
	//Reference to above - - - - - - - - - - - - - - - - -
	AnnouncementHolder(AnnouncementAdapter adapter) {
		// Only the adapter is set here; the view fields start null and must be assigned before the
		// holder is used.
		this.adapter = adapter;
	}
}
