/*
 * Takes the failure result of an order-home task, casts it to Exception and hands it, with
 * OrderHomeActivity, to ExceptionHandler.
 */
package com.alibaba.android.aliexpress;

import com.ali.andlabs.task.DownloadListener;
import com.alibaba.android.aliexpress.error.ExceptionHandler;

final class OrderHomeErrorCallback implements DownloadListener {

	final OrderHomeActivity activity;

	OrderHomeErrorCallback(OrderHomeActivity act) {
		activity = act;
	}

	@Override
	public final void onResult(Object result) {
		final Exception ex = (Exception) result;
		ExceptionHandler.handle(activity, ex);
	}
}
