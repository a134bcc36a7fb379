/*
 * Receives the failure result of an address-add download task and passes it, cast to an Exception,
 * to ExceptionHandler together with the owning AddressAddActivity.
 */
package com.alibaba.android.aliexpress;

import com.ali.andlabs.task.DownloadListener;
import com.alibaba.android.aliexpress.error.ExceptionHandler;

/**
 * {@link DownloadListener} implementation for address adds.
 * 
 */
final class AddressAddErrorCallback implements DownloadListener {

	final AddressAddActivity act;

	AddressAddErrorCallback(AddressAddActivity act) {
		this.act = act;
	}

	@Override
	public final void onResult(Object result) {
		// The result must be an Exception; any other type makes this cast throw
		// ClassCastException.
		final Exception res = (Exception) result;
		ExceptionHandler.handle(act, res);
	}

}
