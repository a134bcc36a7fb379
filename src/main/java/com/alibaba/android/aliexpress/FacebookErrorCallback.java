/*
 * Routes a failure of the Facebook login task to the shared exception handler, using the sign-in
 * activity held by the listener that started the task.
 */
package com.alibaba.android.aliexpress;

import com.ali.andlabs.task.DownloadListener;
import com.alibaba.android.aliexpress.error.ExceptionHandler;

final class FacebookErrorCallback implements DownloadListener {

	final FacebookLoginListener listener;
	
	FacebookErrorCallback(FacebookLoginListener listener) {
		this.listener = listener;
	}

	@Override
	public void onResult(Object paramObject) {
        Exception exception = (Exception) paramObject;
        ExceptionHandler.INSTANCE.handle(listener.activity, exception);
	}
}
