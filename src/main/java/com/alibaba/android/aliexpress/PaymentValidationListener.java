package com.alibaba.android.aliexpress;

import android.content.Intent;

import com.ali.andlabs.task.DownloadListener;
import com.alibaba.android.aliexpress.model.ErrorResponse;
import com.alibaba.android.aliexpress.model.NoOpHandler;

final class PaymentValidationListener implements DownloadListener {

	final PaymentActivity activity;

	PaymentValidationListener(PaymentActivity activity) {
		this.activity = activity;
	}

	/**
	 * Only a result that is not handled and reports error code 8000 opens the result screen. Every
	 * other case goes to showPaymentFailedDialog.
	 */
	@Override
	public final void onResult(final Object result) {
		final ErrorResponse validateResult = (ErrorResponse) result;
		if (NoOpHandler.INSTANCE.checkResult(activity, validateResult)) {
			PaymentActivity.showPaymentFailedDialog(activity);
		} else if (!validateResult.isErrorCode8000()) {
			PaymentActivity.showPaymentFailedDialog(activity);
		} else {
			Intent intent = new Intent(activity, PaymentResultActivity.class);
			activity.startActivity(intent);
		}
	}
}
