/*
 * Casts a sign-in task failure to Exception and hands it to the shared exception handler together
 * with the sign-in activity.
 */
package com.alibaba.android.aliexpress;

import com.ali.andlabs.task.DownloadListener;
import com.alibaba.android.aliexpress.error.ExceptionHandler;

final class SignInErrorCallback implements DownloadListener {

	final SignInActivity activity;
	
	SignInErrorCallback(SignInActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(Object paramObject) {
        Exception exception = (Exception) paramObject;
        ExceptionHandler.INSTANCE.handle(activity, exception);
	}
}
