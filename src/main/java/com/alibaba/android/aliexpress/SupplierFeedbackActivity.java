/*
 * Seller feedback screen: onCreate stores adminSeq from the intent, enables JavaScript on the
 * feedback WebView and starts a background load with a load callable, a success callback and an
 * error callback.
 */
package com.alibaba.android.aliexpress;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.ali.andlabs.uiwidget.TitleBarActivity;

public class SupplierFeedbackActivity extends TitleBarActivity {
    String adminSeq;
    WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addContentLayout(R.layout.ac_supplier_feedback);

        Intent intent = getIntent();
        // Null when the intent has no adminSeq extra; it is set before runTask, as is webView.
        adminSeq = intent.getStringExtra("adminSeq");

        webView = (WebView) findViewById(R.id.seller_feedback);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);

        runTask(new SupplierFeedbackLoadCallable(this),
                new SupplierFeedbackNoopCallback(this),
                new SupplierFeedbackErrorCallback(this), true);
        // The title and buttons are set after the load has started.
        setTitleText("Feedback");
        setLeftButtonHidden(false);
        setRightButtonHidden(false);

    }
}
