package com.alibaba.android.aliexpress;

import com.ali.andlabs.task.DownloadListener;
import com.alibaba.android.aliexpress.error.ExceptionHandler;

final class PaymentErrorListener implements DownloadListener {

	final PaymentActivity activity;

	PaymentErrorListener(PaymentActivity activity) {
		this.activity = activity;
	}

	/**
	 * Reports the exception, then takes the same showPaymentFailedDialog path as a failed validation.
	 */
	@Override
	public final void onResult(final Object result) {
		ExceptionHandler.handle(activity, (Exception) result);
		PaymentActivity.showPaymentFailedDialog(activity);
	}
}
