package com.alibaba.android.aliexpress;

import android.view.View;

final class PaymentSubmitClickListener implements View.OnClickListener {

	final PaymentActivity activity;

	PaymentSubmitClickListener(PaymentActivity activity) {
		this.activity = activity;
	}

	/**
	 * Submits only when access$900 returns true; otherwise nothing happens.
	 */
	public final void onClick(View v) {
		if (PaymentActivity.access$900(activity))
			PaymentActivity.access$1000(activity);
	}

}
