/*
 * Opens the message's prepared URL in WebActivity, passed as the "url" extra, and then marks the
 * message at the stored position read through the adapter.
 */
package author.pelnevan.controller.adapter;

import android.content.Intent;
import android.view.View;

import author.pelnevan.shark.activity.WebActivity;

class OpenUrlClickListener implements View.OnClickListener {
	final MessageAdapter adapter;
	final String url;
	final int position;
	
	OpenUrlClickListener(final MessageAdapter adapter, final String url,final int position){
		this.adapter = adapter;
		this.url = url;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		adapter.context.startActivity(new Intent(adapter.context, WebActivity.class).putExtra("url", url));
		// requstFlag runs after the page has been started, so the list behind it is redrawn with
		// the message marked read.
		adapter.requstFlag(position);
	}
}
