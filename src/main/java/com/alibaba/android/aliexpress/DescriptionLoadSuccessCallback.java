/*
 * Success listener for the description load. It casts the result to ValueHolder and renders the
 * value as an HTML page in the screen's WebView.
 */
package com.alibaba.android.aliexpress;

import android.webkit.WebView;

import com.ali.andlabs.task.DownloadListener;
import com.alibaba.android.aliexpress.model.ErrorHandler;
import com.alibaba.android.aliexpress.model.ValueHolder;

/**
 * Shows the loaded description HTML unless the error handler takes the result.
 */
final class DescriptionLoadSuccessCallback implements DownloadListener {

    final ProductDescriptionActivity activity;

    DescriptionLoadSuccessCallback(ProductDescriptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object data) {
        ValueHolder description = (ValueHolder) data;
        // A true return from handle leaves the WebView as it was.
        if (!ErrorHandler.instance.handle(activity, description)) {
            // The view is looked up on each result rather than kept in a field. The text is
            // declared as utf-8 text/html so non-ASCII characters in the description render.
            WebView webView = (WebView) activity.findViewById(R.id.product_description_webview);
            // Relative links and images resolve against the product's description page.
            webView.loadDataWithBaseURL(activity.getIntent().getStringExtra("detailUrl"),
                    description.getValue(), "text/html", "utf-8", null);
        }
    }
}
