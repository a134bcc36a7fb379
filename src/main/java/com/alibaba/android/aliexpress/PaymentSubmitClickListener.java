package com.alibaba.android.aliexpress;

import android.view.View;

final class PaymentSubmitClickListener implements View.OnClickListener {

	final PaymentActivity activity;

	PaymentSubmitClickListener(PaymentActivity activity) {
		this.activity = activity;
	}

	/**
	 * Submits only when validateInput returns true; otherwise nothing happens.
	 */
	public final void onClick(View v) {
		if (PaymentActivity.validateInput(activity))
			PaymentActivity.submitPayment(activity);
	}

}
