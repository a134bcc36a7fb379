/*
 * Dismisses the ProgressDialog passed in at construction once the WebView in ImageWebViewActivity
 * reports that a page has finished loading.
 */
package com.alibaba.android.aliexpress;

import android.app.ProgressDialog;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class ImageWebViewClient extends WebViewClient{
	final ImageWebViewActivity act;
	final ProgressDialog mProgress;
	
	ImageWebViewClient(ImageWebViewActivity act, ProgressDialog mProgress) {
		this.act = act;
		this.mProgress = mProgress;
	}
	
	@Override
    public final void onPageFinished(WebView view, String url) {
		mProgress.dismiss();
	}
}
