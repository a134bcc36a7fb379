/*
 * Base for screens that show a WebView: onCreate inflates the shared layout, enables JavaScript
 * and then calls the subclass's loadContent; back stops any load in progress before leaving.
 */
package com.alibaba.android.aliexpress;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.ali.andlabs.uiwidget.TitleBarActivity;

public abstract class WebViewActivity extends TitleBarActivity {
    private WebView webView;

    /**
     * Null until onCreate has found the view.
     */
    public final WebView getWebView() {
        return webView;
    }

    abstract void loadContent();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addContentLayout(R.layout.ac_common_webview);

        webView = (WebView) findViewById(R.id.common_webview);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);

        // Runs last, so loadContent can rely on getWebView returning a ready view.
        loadContent();
    }

    @Override
    public void onBackPressed() {
        // Stopping first keeps a pending page load from continuing after back.
        webView.stopLoading();
        super.onBackPressed();
    }
}
