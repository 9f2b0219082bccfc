package author.pelnevan.shark.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import author.pelnevan.controller.util.ActivityNavigator;
import author.pelnevan.controller.util.CommonParamsAppender;
import author.pelnevan.controller.util.UserManager;
import author.pelnevan.model.config.path.StoragePaths;
import author.pelnevan.model.entity.ShareObj;
import author.pelnevan.shark.R;
import author.pelnevan.view.AnimationProgressBar;
import author.pelnevan.view.dialog.ShareDialog;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class WebActivity extends BaseActivity {

	/**
	 * Intent extra keys read by initUrl, initHideBack and init for the address, whether to append
	 * parameters, the header text and whether to hide the back view.
	 */
	public static final String _url = "url";
	public static final String _addotherinfo = "addotherinfo";
	public static final String _title = "title";
	public static final String _hide_backButton = "hide_backButton";
	/**
	 * Name under which runJavaScript is visible to page scripts, so a page calls it as
	 * myjs.showProducts() and the like.
	 */
	private final String JS = "myjs";
	View back;
	WebView webView;
	AnimationProgressBar progressBar;
	TextView text_title;
	private String url = "";
	private String title = "";
	private boolean addotherinfo = true;
	EditText urlEdit;
	LinearLayout bar;

	/**
	 * Only these three schemes are passed to an ACTION_VIEW intent; any other link is ignored
	 * here. shouldOverrideUrlLoading repeats the same prefix test to decide whether the WebView
	 * still loads the link itself.
	 */
	final void callPhone(String link_url) {
		if (link_url.startsWith("mailto:") || link_url.startsWith("geo:") || link_url.startsWith("tel:")) {
			// 利用Intent打开拨号、邮件或地图
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link_url));
			startActivity(intent);
		}
	}

	/**
	 * Needs initview to have found the views and initUrl to have set url; a missing title extra
	 * leaves the header text empty until the page reports its own title.
	 */
	private void init() {
		urlEdit.setText(url);
		webView.loadUrl(url);
		try {
			title = getIntent().getStringExtra(_title);
		} catch (Exception e) {
			url = "详情描述";
		}
		text_title.setText(title);

		try {
			// The address bar is visible only while StoragePaths.enabled is set; onResume repeats
			// this check when the screen comes back.
			if (StoragePaths.enabled) {
				bar.setVisibility(View.VISIBLE);
			} else {
				bar.setVisibility(View.GONE);
			}
		} catch (Exception e) {
		}
	}

	private void initHideBack() {
		try {
			if (getIntent().getBooleanExtra(_hide_backButton, false)) {
				findViewById(R.id.back).setVisibility(View.GONE);
			}
		} catch (Exception e) {
			e.printStackTrace();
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
			List<BasicNameValuePair> datas = new ArrayList<BasicNameValuePair>();
			// ValuesCheck receives the URL and the empty list; whatever pairs end up in the list
			// are appended below, followed by userKey.
			new CommonParamsAppender(this).ValuesCheck(url, datas);
			try {
				// If reading the user key throws, only userKey is skipped and the other pairs are
				// still appended.
				BasicNameValuePair userKey = new BasicNameValuePair("userKey", new UserManager().getUserKey());
				datas.add(userKey);
			} catch (Exception e) {
			}
			
			if (datas != null) {
				for (int i = 0; i < datas.size(); i++) {
					if (url.indexOf(datas.get(i).getName() + "=") == -1) {
						url += url.indexOf("?") > -1 ? "&" : "?";
						url += datas.get(i).getName() + "=" + datas.get(i).getValue();
					}
				}
			}
		}
		return url;
	}

	/**
	 * Cache, history and every cookie held by the shared CookieManager are cleared before the
	 * first load, so each visit starts without stored session state.
	 */
	private void initview() {

		text_title = (TextView) findViewById(R.id.headerTitle);
		bar = (LinearLayout) findViewById(R.id.bar);
		bar.setVisibility(View.GONE);
		urlEdit = (EditText) findViewById(R.id.urlEdit);
		back = findViewById(R.id.back);
		webView = (WebView) findViewById(R.id.webview);
		progressBar = (AnimationProgressBar) findViewById(R.id.progressBar);
		// 不开启缓存
		webView.clearCache(true);
		webView.clearHistory();
		// 清除cookies
		clearCookies(this);
		// 开启DOM
		webView.getSettings().setDomStorageEnabled(true);
		webView.getSettings().setAppCacheEnabled(false);
		// 可执行JS
		webView.getSettings().setJavaScriptEnabled(true);
		// 告诉系统自动弹出新窗口（window.open）；
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		// 不保存表单数据和密码
		webView.getSettings().setSaveFormData(false);
		webView.getSettings().setSavePassword(false);
		// 不使用缓存
		webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		// JS开启接口
		webView.addJavascriptInterface(new runJavaScript(), JS);
		webView.getSettings().setUseWideViewPort(true);
		webView.getSettings().setSupportZoom(true);
		webView.getSettings().setLoadWithOverviewMode(true);

		webView.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onProgressChanged(WebView view, int newProgress) {

				try {
					// The bar is shown again on the first progress callback of each load, moved
					// while below 100 and hidden at 100.
					if (progressBar.getVisibility() == View.GONE) {
						progressBar.setVisibility(View.VISIBLE);
					}
					if (newProgress < 100) {
						progressBar.setAnimationSetProgress(newProgress);
					}
					if (newProgress == 100) {
						progressBar.setVisibility(View.GONE);
					}
				} catch (Exception e) {
				}
				super.onProgressChanged(view, newProgress);
			}

			@Override
			public void onReceivedTitle(WebView view, String title) {
				super.onReceivedTitle(view, title);
				if (!TextUtils.isEmpty(title)) {
					String t = "";
					// Titles over 10 characters are cut, e.g. a 14-character title shows its first
					// 10 characters plus "...".
					if (title.length() > 10) {
						t = title.substring(0, 10) + "...";
					} else {
						t = title;
					}
					text_title.setText(t);
				}

			}

		});
		webView.setWebViewClient(new WebViewClient() {

			/**
			 * 网页加载完成
			 */
			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				// After redirects the page's final address replaces the typed one in the address
				// bar.
				if (StoragePaths.enabled) {
					urlEdit.setText(url);
				}
				try {
					String title = view.getTitle();
					if (!TextUtils.isEmpty(title)) {
						String t = "";
						if (title.length() > 10) {
							t = title.substring(0, 10) + "...";
						} else {
							t = title;
						}
						text_title.setText(t);
					}
				} catch (Exception e) {
				}
			}

			/**
			 * 在点击请求的是链接是才会调用，返回true表示应用程序拦截url，自己处理url，返回false表示应用程序不处理，由WebView自己处理。
			 */
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				callPhone(url);
				// Returning true for the three schemes stops the WebView from loading them, since
				// callPhone has already started an intent.
				return url.startsWith("mailto:") || url.startsWith("geo:") || url.startsWith("tel:");
			}
		});

		// 下载监听
		webView.setDownloadListener(new DownloadListener() {

			@Override
			public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
				// Downloads open in whichever app handles ACTION_VIEW for the URL; if none can,
				// the exception is swallowed and nothing happens.
				try {
					// 调用这句话，实际上就是打开系统中的浏览器
					Uri uri = Uri.parse(url);
					Intent intent = new Intent(Intent.ACTION_VIEW, uri);
					startActivity(intent);
				} catch (Exception e) {

				}

			}
		});

	}

	/**
	 * Created while the activity is constructed, so it posts to the main thread; the script
	 * callbacks below use it to reach the UI.
	 */
	Handler handler = new Handler();

	final class runJavaScript {

		public void doStuff() {
			Log.i("ds", "WebViewURL:doStuff");
		}

		@JavascriptInterface
		public void runOnAndroidJavaScript(final String json) {

			handler.post(new Runnable() {

				@Override
				public void run() {
					try {
						// The JSON is mapped onto ShareObj with fastjson; a parse or dialog error
						// is only printed, and no dialog appears.
						ShareObj obj = JSON.parseObject(json, ShareObj.class);
						new ShareDialog(WebActivity.this, obj).show();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			});

		}

		/**
		 * 红包页面
		 */
		@JavascriptInterface
		public void showBonuses() {

			handler.post(new Runnable() {

				@Override
				public void run() {

					ActivityNavigator nav = new ActivityNavigator(WebActivity.this);
					// finish runs before navigating, so this page is not returned to from the next
					// screen.
					finish();
					nav.gotoActivityAndCheckMainNull(RedEnvelopeActivity.class);

				}
			});

		}

		/**
		 * 理财页
		 */
		@JavascriptInterface
		public void showFinancing() {

			handler.post(new Runnable() {

				@Override
				public void run() {

					ActivityNavigator nav = new ActivityNavigator(WebActivity.this);
					finish();
					nav.gotoMainActivity(2);

				}
			});

		}

		/**
		 * 产品页
		 */
		@JavascriptInterface
		public void showProducts() {

			handler.post(new Runnable() {

				@Override
				public void run() {

					ActivityNavigator nav = new ActivityNavigator(WebActivity.this);
					finish();
					nav.gotoMainActivity(1);

				}
			});

		}

	}

	@Override
	public void OnClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			try {
				if (webView.canGoBack()) {
					webView.goBack();
				} else {
					finish();
				}
			} catch (Exception e) {
			}

			break;
		case R.id.go:
			url = urlEdit.getText().toString();
			if (url.indexOf("http") == -1) {
				url = "http://" + url;
				urlEdit.setText(url);
			}
			webView.loadUrl(url);
			break;
		case R.id.headerBack:
			finish();
			break;

		default:
			break;
		}

	}



	public void clearCookies(Context context) {
		try {
			// Older Android versions need a CookieSyncManager instance before CookieManager is
			// used; removeAllCookie clears cookies for every site, not only this page.
			CookieSyncManager cookieSyncMngr = CookieSyncManager.createInstance(context);
			CookieManager cookieManager = CookieManager.getInstance();
			cookieManager.removeAllCookie();
		} catch (Exception e) {
		}
	}

	public WebView getWebView() {
		return webView;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_web);
		// Order matters: views and WebView settings first, then the URL, then init, which reads
		// both.
		initview();
		initUrl();
		initHideBack();
		init();

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		// The WebView is cleared and destroyed after super.onDestroy; any failure here is ignored.
		try {
			webView.clearFormData();
			webView.removeAllViews();
			webView.destroy();
			 handler  = null;
		} catch (Exception e) {
		}

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		if (keyCode == KeyEvent.KEYCODE_BACK) {
			try {

				if (webView.canGoBack()) {
					webView.goBack();

				} else {
					finish();
				}
			} catch (Exception e) {
			}

			// The back key is always consumed, stepping back in the page or finishing, so the
			// default back handling never runs.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onResume() {
		super.onResume();
		try {
			if (StoragePaths.enabled) {
				bar.setVisibility(View.VISIBLE);
			} else {
				bar.setVisibility(View.GONE);
			}
		} catch (Exception e) {
		}
	}

}
