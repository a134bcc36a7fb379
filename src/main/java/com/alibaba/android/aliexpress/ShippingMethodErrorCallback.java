/*
 * Sends a shipping-method task failure to the shared exception handler with the held activity; the
 * final field is declared after the constructor but is still set there.
 */
package com.alibaba.android.aliexpress;

import com.ali.andlabs.task.DownloadListener;
import com.alibaba.android.aliexpress.error.ExceptionHandler;

final class ShippingMethodErrorCallback implements DownloadListener {
	ShippingMethodErrorCallback(ShippingMethodActivity activity) {
		this.activity = activity;
	}
	
	final ShippingMethodActivity activity;
	@Override
	public void onResult(Object paramObject) {
        Exception exception = (Exception) paramObject;
        ExceptionHandler.INSTANCE.handle(this.activity, exception);
	}
}
