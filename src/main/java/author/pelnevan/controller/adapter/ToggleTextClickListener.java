package author.pelnevan.controller.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

/**
 * Listener to toggle view height from 2 lines to all lines.
 * @see Table_announcement
 *
 */
class ToggleTextClickListener implements View.OnClickListener {
	//Field(s)
	/**
	 * The view displays text.
	 */
	final TextView textView;
	/**
	 * The Position of corresponding {@link #textView} in the list.
	 */
	final int position;
	/**
	 * Reference to the implementing adapter.
	 */
	final AnnouncementAdapter adapter;
	
	//Reference to above - - - - - - - - - - - - - - - - -
	ToggleTextClickListener(final AnnouncementAdapter adapter, final int position, final TextView textView) {
		this.adapter = adapter;
		this.position = position;
		this.textView = textView;
	}
	
	//Method(s)
	@Override
	public void onClick(final View v) {
		// The item's show flag means the text is collapsed to two lines, so a click while it is
		// true expands the text and clears the flag.
		if (adapter.items.get(position).isShow()) {
			@SuppressWarnings("unused")
			int lineCount= textView.getLineCount();
			textView.setEllipsize(null);
			textView.setSingleLine(false);
			adapter.items.get(position).setShow(false);
		}
		else {
			textView.setEllipsize(TextUtils.TruncateAt.END);
			textView.setMaxLines(2);
			adapter.items.get(position).setShow(true);
		}
		// Any toggle counts as reading the item, and the refresh redraws the rows with the new
		// flags.
		adapter.markRead(position);
		adapter.notifyDataSetChanged();
	}
}
