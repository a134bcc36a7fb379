/*
 * Handles any load failure the same way: shows the content and then the payment-not-available
 * dialog, ignoring the result object.
 */
package com.alibaba.android.aliexpress;

import com.ali.andlabs.task.DownloadListener;

final class PaymentLoadErrorListener implements DownloadListener {

	final PaymentActivity activity;

	PaymentLoadErrorListener(PaymentActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onResult(final Object result) {
		activity.showContent();
		PaymentActivity.showSorryDialog(activity, R.string.payment_not_available);
	}
}
