package com.alibaba.android.aliexpress;

import com.ali.andlabs.task.DownloadListener;
import com.alibaba.android.aliexpress.model.NoOpHandler;
import com.alibaba.android.aliexpress.model.PaymentOption;

final class PaymentLoadResultListener implements DownloadListener {

	final PaymentActivity activity;

	PaymentLoadResultListener(PaymentActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onResult(final Object result) {
		final PaymentLoadResult loadResult = (PaymentLoadResult) result;
		// Loading is dismissed first, so it closes on every outcome below.
		activity.dismissLoading();
		if (NoOpHandler.INSTANCE.handleOrderError(activity,
				loadResult.orderDetail)) {
			PaymentActivity.access$200(activity, R.string.payment_not_available);
		} else {
			activity.expiryParts = loadResult.orderDetail
					.getResult();
			if (NoOpHandler.INSTANCE.handleError(activity,
					loadResult.paymentOptions)) {
				PaymentActivity.access$200(activity, R.string.payment_not_available);
			} else if (!loadResult.paymentOptions.isSuccess()) {
				// Error code "1010" gets its own message; all other failures share the generic
				// one.
				if ("1010".equals(loadResult.paymentOptions.getErrorCode())) {
					PaymentActivity.access$200(activity,
							R.string.payment_amount_beyond_500usd);
				} else {
					PaymentActivity.access$200(activity,
							R.string.payment_not_available);
				}
			} else {
				activity.amount = loadResult.paymentOptions
						.getAmount();
				// Needs at least one option, since an empty list throws here. Only the first
				// option's value is kept.
				activity.orderTimeValue = ((PaymentOption) loadResult.paymentOptions
						.getOptions().get(0)).value;
				PaymentActivity.access$500(activity);
			}
		}
	}
}
