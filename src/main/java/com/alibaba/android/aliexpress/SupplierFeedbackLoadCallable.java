package com.alibaba.android.aliexpress;

import java.text.MessageFormat;
import java.util.concurrent.Callable;

final class SupplierFeedbackLoadCallable implements Callable<Object> {
	
	final SupplierFeedbackActivity activity;

	SupplierFeedbackLoadCallable(SupplierFeedbackActivity activity) {
		this.activity = activity;
	}

	@Override
	public Object call() {
        // adminSeq fills the {0} slot and the page is always 1. If adminSeq is a number,
        // MessageFormat inserts locale grouping, for example 1234567 becomes "1,234,567".
        String url = "http://mobi.store.example/getEvaluationList.htm?adminSeq={0}&page=1";
        final String page = MessageFormat.format(url, activity.adminSeq);
        // This runs on the task's thread, and a WebView takes calls only on the main thread.
        activity.runOnUiThread(new Runnable() {
            public void run() {
                activity.webView.loadUrl(page);
            }
        });
        return true;
	}
}
