/*
 * Loads the URL from the "url" extra into the parent activity's WebView, shows a progress dialog
 * that is handed to ImageWebViewClient, and sets normal zoom, text size and layout. onCreate also
 * sets the title from an optional extra.
 */
package com.alibaba.android.aliexpress;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class ImageWebViewActivity extends WebViewActivity {

    @Override
    public final void loadContent() {
        // No title; the final true makes the dialog cancelable by the user.
        ProgressDialog progressDialog = ProgressDialog.show(this, null, "Please wait...", false, true);
        WebView webView = getWebView();
        webView.loadUrl(getIntent().getStringExtra("url"));
        webView.setWebViewClient(new ImageWebViewClient(this, progressDialog));
        WebSettings webSettings = webView.getSettings();
        webSettings.setSupportZoom(true);
        webSettings.setTextSize(WebSettings.TextSize.NORMAL);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
    }


    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);

        if (getIntent().getStringExtra("common_activity_title") != null) {
            setTitleText(getIntent().getStringExtra("common_activity_title"));
        }

    }
}
