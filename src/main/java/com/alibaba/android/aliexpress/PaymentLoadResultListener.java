/*
 * Decides what the payment screen shows after loading. A handled order result or handled options
 * show the not-available dialog. An options code other than 8000 shows a dialog chosen by that
 * code. Only code 8000 fills in the amount and order time and shows the order info.
 */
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
		activity.showContent();
		if (NoOpHandler.INSTANCE.handle(activity,
				loadResult.orderDetail)) {
			PaymentActivity.showSorryDialog(activity, R.string.payment_not_available);
		} else {
			// Contract ids are stored before the options are checked, so they are set even when a
			// dialog follows.
			activity.contractIds = loadResult.orderDetail
					.getValues();
			if (NoOpHandler.INSTANCE.checkResult(activity,
					loadResult.paymentOptions)) {
				PaymentActivity.showSorryDialog(activity, R.string.payment_not_available);
			} else if (!loadResult.paymentOptions.isCode8000()) {
				// Code "1010" has its own message about the amount limit; every other non-8000
				// code gets the generic message.
				if ("1010".equals(loadResult.paymentOptions.getCode())) {
					PaymentActivity.showSorryDialog(activity,
							R.string.payment_amount_beyond_500usd);
				} else {
					PaymentActivity.showSorryDialog(activity,
							R.string.payment_not_available);
				}
			} else {
				activity.amount = loadResult.paymentOptions
						.getRemark();
				// Takes the first payment option item, so the options must hold at least one; its
				// value becomes orderTimeValue.
				activity.orderTimeValue = ((PaymentOption) loadResult.paymentOptions
						.getItems().get(0)).value;
				PaymentActivity.showOrderInfo(activity);
			}
		}
	}
}
