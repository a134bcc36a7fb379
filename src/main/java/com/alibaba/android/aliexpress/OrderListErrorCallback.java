/*
 * Takes the failure result of an order-list task, casts it to Exception and hands it, with
 * OrderListActivity, to ExceptionHandler.
 */
package com.alibaba.android.aliexpress;

import com.ali.andlabs.task.DownloadListener;
import com.alibaba.android.aliexpress.error.ExceptionHandler;

final class OrderListErrorCallback implements DownloadListener {

	final OrderListActivity activity;

	OrderListErrorCallback(OrderListActivity act) {
		activity = act;
	}

	@Override
	public final void onResult(Object result) {
		final Exception ex = (Exception) result;
		ExceptionHandler.handle(activity, ex);
	}
}
