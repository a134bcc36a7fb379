/*
 * Reports a failure of the supplier feedback task through the shared exception handler, passing
 * the feedback activity and the failure cast to Exception.
 */
package com.alibaba.android.aliexpress;

import com.ali.andlabs.task.DownloadListener;
import com.alibaba.android.aliexpress.error.ExceptionHandler;

final class SupplierFeedbackErrorCallback implements DownloadListener {
	
	final SupplierFeedbackActivity activity;
	
	SupplierFeedbackErrorCallback(SupplierFeedbackActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(Object paramObject) {
        Exception exception = (Exception) paramObject;
        ExceptionHandler.INSTANCE.handle(activity, exception);
	}
}
