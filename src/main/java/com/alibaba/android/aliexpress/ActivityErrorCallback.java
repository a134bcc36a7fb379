/*
 * Casts a task failure from Object to Exception and hands it, with the held activity, to the
 * shared exception handler; any other object type makes the cast throw ClassCastException.
 */
package com.alibaba.android.aliexpress;

import android.app.Activity;

import com.ali.andlabs.task.DownloadListener;
import com.alibaba.android.aliexpress.error.ExceptionHandler;

final class ActivityErrorCallback implements DownloadListener {

	final Activity activity;
	
	ActivityErrorCallback(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(Object paramObject) {
        Exception exception = (Exception) paramObject;
        ExceptionHandler.INSTANCE.handle(activity, exception);
	}
}
