/*
 * Hosts a WebView that opens the URL passed in the launch intent, optionally with common query
 * parameters and a user key added, and lets the user type another address and load it. onCreate
 * calls init, which runs initview to configure the WebView: cache, history and cookies cleared,
 * JavaScript on, a script bridge, progress bar updates, and downloads handed to other apps. init
 * then asks initUrl for the address to load. Page script calls the bridge, whose methods post to
 * the shared handler to show a share dialog or move to another screen. onDestroy tears the WebView
 * down and nulls the handler, so later bridge calls do nothing.
 */
package com.pelnevan.shark.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.DownloadListener;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.pelnevan.controller.a.h;
import com.pelnevan.controller.f.af;
import com.pelnevan.controller.f.l;
import com.pelnevan.model.a.a.a;
import com.pelnevan.model.entity.ShareObj;
import com.pelnevan.shark.R;
import com.pelnevan.view.AnimationProgressBar;
import com.pelnevan.view.dialog.ShareDialog;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class WebActivity extends BaseActivity {
	LinearLayout bar;
	AnimationProgressBar pro;
	WebView web;
	EditText ed;
	/**
	 * Name under which page script sees the bridge object, for example
	 * myjs.runOnAndroidJavaScript(json).
	 */
	private final String JS = "myjs";
	/**
	 * Intent extra keys read by init and initUrl; whoever launches this activity must use the same
	 * keys.
	 */
	public static final String _url = "url";
	public static final String _title = "title";
	public static final String _addotherinfo = "addotherinfo";
	private String url = "";
	private String title = "";
	/**
	 * Defaults to true, so the extra parameters are appended unless the launcher passes false.
	 */
	private boolean addotherinfo = true;
	TextView text_title;

	@Override
	public void OnClick(View v) {
		switch (v.getId()) {
		case R.id.header_back:
			finish();
			break;
		case R.id.web_area_go:
			url = ed.getText().toString();
			if (url.indexOf("http") == -1) {
				url = "http://" + url;
				ed.setText(url);
			}
			web.loadUrl(url);
			break;

		default:
			break;
		}
	}

	private void init() {
		initview();
		// initview must run first, because the URL is written into ed and loaded into web, which
		// are only looked up there.
		url = initUrl();
		Log.i("ds", "load url:" + url);
		ed.setText(url);
		web.loadUrl(url);
		try {
			title = getIntent().getStringExtra(_title);
		} catch (Exception e) {
			url = "详情描述";
		}
		text_title.setText(title);
		// The bar is visible only while a.a is set; onResume checks this again each time the
		// activity comes back.
		try {
			if (a.a) {
				bar.setVisibility(View.VISIBLE);
			} else {
				bar.setVisibility(View.GONE);
			}
		} catch (Exception e) {

		}
	}

	private String initUrl() {
		try {
			url = getIntent().getStringExtra(_url);
			if (url == null) {
				url = "";
			}
		} catch (Exception e) {
			url = "";
		}
		if (url.indexOf("http") == -1) {
			url = "http://" + url;
		}
		try {
			addotherinfo = getIntent().getBooleanExtra(_addotherinfo, true);
		} catch (Exception e) {
		}
		if (addotherinfo) {
			// append the common request parameters and the user key unless the url already carries them
			List<BasicNameValuePair> valuelist = new ArrayList<BasicNameValuePair>();
			new l(this).ValuesCheck(valuelist);
			try {
				af uc = new af(this);
				// If building af or reading the key throws, the key is simply left out and the
				// other pairs are still appended.
				valuelist.add(new BasicNameValuePair("userKey", uc.getUserKey()));
			} catch (Exception e) {
			}
			if (valuelist != null) {
				for (int i = 0; i < valuelist.size(); i++) {
					if (url.indexOf(valuelist.get(i).getName() + "=") == -1) {
						url += (url.indexOf("?") > -1 ? "&" : "?");
						url += valuelist.get(i).getName() + "=" + valuelist.get(i).getValue();
					}
				}
			}
		}
		return url;
	}

	private void initview() {
		text_title = (TextView) findViewById(R.id.header_title);
		bar = (LinearLayout) findViewById(R.id.test);
		bar.setVisibility(View.GONE);
		ed = (EditText) findViewById(R.id.web_area_et);
		web = (WebView) findViewById(R.id.manage_feedback_webview);
		pro = (AnimationProgressBar) findViewById(R.id.web_header_animation);
		// Cache, history and cookies are cleared every time the page opens, so no session carries
		// over from an earlier visit.
		web.clearCache(true);
		web.clearHistory();
		clearCookies(this);
		web.getSettings().setDomStorageEnabled(true);
		web.getSettings().setJavaScriptEnabled(true);
		web.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		web.getSettings().setSaveFormData(false);
		web.getSettings().setSavePassword(false);
		web.addJavascriptInterface(new JavaScriptBridge(this), JS);
		web.setWebViewClient(new WebViewClient() {
			@Override
			public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
				super.onReceivedSslError(view, handler, error);
				// After the default handling, the load is cancelled, so a page with a certificate
				// error is not shown.
				handler.cancel();
			}

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Links followed inside the page load in this same WebView instead of going to
				// another app; returning true marks the link as handled.
				web.loadUrl(url);
				return true;
			}
		});
		web.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onProgressChanged(WebView view, final int newProgress) {
				// handler is null after onDestroy, so progress updates that arrive later are
				// dropped.
				if (handler != null) {
					// Each update is applied 300 ms later on the main thread. Below 100 it sets
					// the bar's progress, and at 100 it hides the bar; any update first shows the
					// bar again if it was hidden.
					handler.postDelayed(new Runnable() {

						@Override
						public void run() {
							try {
								if (pro.getVisibility() == View.GONE) {
									pro.setVisibility(View.VISIBLE);
								}
								if (newProgress < 100) {
									pro.setAnimationSetProgress(newProgress);
								}
								if (newProgress == 100) {
									pro.setVisibility(View.GONE);
								}
							} catch (Exception e) {
							}
						}
					}, 300);

				}
				super.onProgressChanged(view, newProgress);
			}
		});
		web.setDownloadListener(new DownloadListener() {
			@Override
			public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
				try {
					// The download URL is passed to ACTION_VIEW so another app can open it. A
					// failure, such as no app that can handle it, is ignored.
					Uri uri = Uri.parse(url);
					Intent intent = new Intent(Intent.ACTION_VIEW, uri);
					startActivity(intent);
				} catch (Exception e) {
				}
			}
		});
	}

	final class JavaScriptBridge {
		final WebActivity activity;

		JavaScriptBridge(WebActivity activity) {
			this.activity = activity;
		}

		@android.webkit.JavascriptInterface
		public void runOnAndroidJavaScript(final String str) { // str传递过来的是json数据
			if (handler == null) {
				return;
			}
			handler.post(new Runnable() {
				@Override
				public void run() {
					try {
						// str is parsed as JSON into ShareObj. If parsing or building the dialog
						// throws, a ShareDialog built from "" is shown instead.
						final ShareObj so = JSON.parseObject(str, ShareObj.class);
						new ShareDialog(activity, so).show();
					} catch (Exception e) {
						new ShareDialog(activity, "").show();
					}

				}

			});

		}

		@android.webkit.JavascriptInterface
		public void showBonuses() {
			if (handler == null) {
				return;
			}
			handler.post(new Runnable() {
				@Override
				public void run() {
					h nav = new h(activity);
					// The activity finishes before navigating, so this page is not left on the
					// back stack. showProducts and showFinancing follow the same pattern with
					// other nav methods.
					activity.finish();
					nav.gotoRedPackage();
				}
			});

		}

		@android.webkit.JavascriptInterface
		public void showProducts() {
			if (handler == null) {
				return;
			}
			handler.post(new Runnable() {
				@Override
				public void run() {
					h nav = new h(activity);
					activity.finish();
					nav.gotoProduceList();
				}
			});
		}

		@android.webkit.JavascriptInterface
		public void showFinancing() {
			if (handler == null) {
				return;
			}
			handler.post(new Runnable() {
				@Override
				public void run() {
					h nav = new h(activity);
					activity.finish();
					nav.gotoAssets();
				}
			});
		}
	}

	/**
	 * Created when the activity is constructed on the main thread, so work posted to it runs
	 * there. Shared by the progress callback and the bridge, and set to null in onDestroy.
	 */
	Handler handler = new Handler();

	public void clearCookies(Context context) {
		try {
			// The sync manager instance is created before CookieManager is used. Any exception is
			// swallowed so that a cookie failure does not stop the page from opening.
			CookieSyncManager.createInstance(context);
			CookieManager cookieManager = CookieManager.getInstance();
			cookieManager.removeAllCookie();
		} catch (Exception e) {
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_web);
		init();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		try {
			web.clearFormData();
			web.removeAllViews();
			web.destroy();
			// handler is cleared last, so bridge calls and progress callbacks that arrive after
			// teardown return early.
			handler = null;
		} catch (Exception e) {
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		try {
			if (a.a) {
				try {
					bar.setVisibility(View.VISIBLE);
				} catch (Exception e) {
				}
			} else {
				try {
					bar.setVisibility(View.GONE);
				} catch (Exception e) {
				}
			}
		} catch (Exception e) {

		}
	}
}
