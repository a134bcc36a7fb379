package com.alibaba.android.aliexpress;

import android.view.View;

/**
 * this is the listener for clear button to clear the credit card no edit text
 * 
 * 
 */
final class PaymentClearClickListener implements View.OnClickListener {

	final PaymentActivity activity;

	PaymentClearClickListener(PaymentActivity activity) {
		this.activity = activity;
	}

	/**
	 * Empties the card number field; the view argument is ignored.
	 */
	public final void onClick(View v) {
		activity.cardNumberEdit.setText("");
	}

}
