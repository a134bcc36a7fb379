/*
 * Reads the url, title and bundled extras that start writes. JavaScript is turned on for every
 * page. Only a page that is not bundled gets a ProgressDialog and a PromotionWebViewClient that
 * holds it; a bundled page loads with the WebView's default handling.
 */
package com.alibaba.android.aliexpress;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import com.ali.andlabs.uiwidget.TitleBarActivity;

/**
 * Shows one promotion page in a web view, under the given title when there is one. A page of the app's own (bundled) opens at once; a page from the web shows a progress
 * dialog until PromotionWebViewClient sees it loaded.
 */
public class PromotionWebActivity extends TitleBarActivity {

    public static void start(Context context, String url, String title, boolean bundled) {
        Intent intent = new Intent(context, PromotionWebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.putExtra("bundled", bundled);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addContentLayout(R.layout.ac_common_webview);
        Intent intent = getIntent();
        String title = intent.getStringExtra("title");
        WebView webView = (WebView) findViewById(R.id.common_webview);
        // With no title extra the title bar keeps its default text.
        if (title != null) {
            setTitleText(title);
        }
        webView.getSettings().setJavaScriptEnabled(true);
        // A missing "bundled" extra counts as false, so the page is treated as one from the web
        // and gets the dialog.
        if (!intent.getBooleanExtra("bundled", false)) {
            // The dialog is indeterminate and cancelable, so the user can dismiss it before the
            // page loads.
            ProgressDialog dialog = ProgressDialog.show(this, null, getString(R.string.promotion_web_loading), true, true);
            webView.setWebViewClient(new PromotionWebViewClient(this, dialog));
        }
        // The client is set before loadUrl, so it sees this load from its start.
        webView.loadUrl(intent.getStringExtra("url"));
    }
}
