/*
 * Passes an exception from the logistics query, together with OrderDetailActivity, to
 * ExceptionHandler.
 */
package com.alibaba.android.aliexpress;

import com.ali.andlabs.task.DownloadListener;
import com.alibaba.android.aliexpress.error.ExceptionHandler;

/**
 * {@link DownloadListener} implementation for logistics shipment query error.
 * 
 * 
 */
final class OrderLogisticsErrorCallback implements DownloadListener {

	final OrderDetailActivity act;

	OrderLogisticsErrorCallback(OrderDetailActivity act) {
		this.act = act;
	}
	
	@Override
	public final void onResult(Object result) {
		final Exception ex = (Exception) result;
		// getMessage() is called before the handler runs, so the result must be a non-null
		// Exception or this line throws.
		String message = "call getLogisticsInfor Exception :"
				+ ex.getMessage();
		ExceptionHandler.handle(act, ex);
	}

}
