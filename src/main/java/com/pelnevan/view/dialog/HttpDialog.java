/*
 * Shows a web page in a dialog. The constructor inflates a WebView and a close button, configures
 * the WebView and stores the URL. The page loads on every show, not at construction, and links
 * tapped inside stay in the same WebView.
 */
package com.pelnevan.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import com.pelnevan.R;

public class HttpDialog extends Dialog {

	WebView web;
	Button close;
	String url = "";

	public HttpDialog(Context con, String url) {
		super(con, R.style.loadingpdg);
		View v = LayoutInflater.from(con).inflate(R.layout.httpdialog, null);
		web = (WebView) v.findViewById(R.id.regist_web);
		close = (Button) v.findViewById(R.id.httpdialog_close);
		initview();
		this.url = url;
		this.setContentView(v);

		close.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				dismiss();
			}
		});
	}

	private void initview() {
		// Cache and history are cleared at setup, and the form-data and password settings are
		// turned off.
		web.clearCache(true);
		web.clearHistory();
		web.getSettings().setDomStorageEnabled(true);
		web.getSettings().setJavaScriptEnabled(true);
		web.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		web.getSettings().setSaveFormData(false);
		web.getSettings().setSavePassword(false);
		web.setWebViewClient(new MyViewClient());
	}

	class MyViewClient extends WebViewClient {
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Loading the URL here and returning true keeps navigation inside this WebView instead
			// of handing it to another app.
			web.loadUrl(url);
			return true;
		}
	}

	@Override
	public void show() {
		// Every show reloads the stored URL, so reopening the dialog starts again at the initial
		// page.
		web.loadUrl(url);
		super.show();
	}

}
