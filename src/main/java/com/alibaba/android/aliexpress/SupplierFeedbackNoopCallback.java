/*
 * Ignores the feedback task's result; SupplierFeedbackLoadCallable already posts the page load to
 * the WebView itself.
 */
package com.alibaba.android.aliexpress;

import com.ali.andlabs.task.DownloadListener;

final class SupplierFeedbackNoopCallback implements DownloadListener {

	final SupplierFeedbackActivity activity;
	
	SupplierFeedbackNoopCallback(SupplierFeedbackActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(Object paramObject) {
        return;
	}
}
