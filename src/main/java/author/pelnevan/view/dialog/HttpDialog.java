/*
 * Dialog holding a WebView and a close button. The URL given at construction is loaded each time
 * show is called, and links followed inside the page load in the same WebView.
 */
package author.pelnevan.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import author.pelnevan.R;

/**
 * 网页 Dialog
 */
public class HttpDialog extends Dialog {
    WebView web;
    String url = "";

    public HttpDialog(Context context, String url) {
        super(context, R.style.Theme_Transparent);
        View base = LayoutInflater.from(context).inflate(R.layout.dialog_http, null);
        web = (WebView) base.findViewById(R.id.web);
        close = (Button) base.findViewById(R.id.close);
        initview();
        this.url = url;
        setContentView(base);
        close.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    Button close;

    private void initview() {
        // The cache and history are wiped when the dialog is built, and form data and passwords
        // are not saved. DOM storage and JavaScript are enabled so script-driven pages work.
        web.clearCache(true);
        web.clearHistory();
        web.getSettings().setDomStorageEnabled(true);
        web.getSettings().setJavaScriptEnabled(true);
        web.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        web.getSettings().setSaveFormData(false);
        web.getSettings().setSavePassword(false);
        web.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the URL here and returning true keeps navigation inside this WebView.
                web.loadUrl(url);
                return true;
            }
        });
    }

    @Override
    public void show() {
        web.loadUrl(url);
        super.show();

    }
}
