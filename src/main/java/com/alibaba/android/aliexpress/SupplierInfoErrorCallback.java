/*
 * Casts a supplier info load failure to Exception and hands it to the shared exception handler
 * with the supplier info activity.
 */
package com.alibaba.android.aliexpress;

import com.ali.andlabs.task.DownloadListener;
import com.alibaba.android.aliexpress.error.ExceptionHandler;

final class SupplierInfoErrorCallback implements DownloadListener {

	final SupplierInfoActivity activity;
	
	SupplierInfoErrorCallback(SupplierInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(Object paramObject) {
        Exception exception = (Exception) paramObject;
        ExceptionHandler.INSTANCE.handle(activity, exception);
	}
}
