/*
 * Dismisses the loading dialog passed in once the promotion web page finishes loading; the caller
 * creates and shows that dialog.
 */
package com.alibaba.android.aliexpress;

import android.app.ProgressDialog;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class PromotionWebViewClient extends WebViewClient {

    final PromotionWebActivity activity;
    final ProgressDialog dialog;
    
    PromotionWebViewClient(PromotionWebActivity activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
    
    @Override
    public void onPageFinished(WebView view, String url) {
        dialog.dismiss();
    }

}
