package author.pelnevan.controller.adapter;

import android.content.Intent;
import android.view.View;

import author.pelnevan.shark.activity.WebActivity;

/**
 * Listener to open a URL in a web page when clicked.
 *
 */
class OpenUrlClickListener2 implements View.OnClickListener {
	//Field(s)
	/**
	 * URL string to open in a web.
	 */
	final String url;
	/**
	 * The position of corresponding articles in the list.
	 */
	final int position;
	/**
	 * Reference to the implementing adapter.
	 */
	final AnnouncementAdapter adapter;
	
	//Reference to above - - - - - - - - - - - - - - - - -
	OpenUrlClickListener2(final AnnouncementAdapter adapter, final String url, final int position) {
		this.adapter = adapter;
		this.url = url;
		this.position = position;
	}
	
	//Method(s)
	@Override
	public void onClick(final View v) {
		final Intent intent;
		
		// The address goes under the "url" extra key, the same key the banner and protocol
		// listeners use.
		intent = new Intent(adapter.context, WebActivity.class).putExtra("url", url);
		adapter.context.startActivity(intent);
		// startActivity does not block, so the item is marked read and the list refreshed as the
		// page opens.
		adapter.markRead(position);
		adapter.notifyDataSetChanged();
	}
}
