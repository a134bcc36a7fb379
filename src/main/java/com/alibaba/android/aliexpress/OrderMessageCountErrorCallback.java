/*
 * Failure listener for the order message count. The task result must be an Exception, and it goes
 * to the shared handler with the order detail screen as context.
 */
package com.alibaba.android.aliexpress;

import com.ali.andlabs.task.DownloadListener;
import com.alibaba.android.aliexpress.error.ExceptionHandler;

/**
 * {@link DownloadListener} implementation for order message count fetch failure.
 * 
 * 
 */
final class OrderMessageCountErrorCallback implements DownloadListener {

	final OrderDetailActivity act;

	OrderMessageCountErrorCallback(OrderDetailActivity act) {
		this.act = act;
	}

	@Override
	public final void onResult(Object result) {
		// The cast throws ClassCastException if the task passes anything other than an Exception.
		final Exception ex = (Exception) result;
		String message = "call GetOrderMsgList Exception:"
				+ ex.getMessage();
		// The exception goes to ExceptionHandler, with the order detail activity as context.
		ExceptionHandler.handle(act, ex);
	}
	
}
