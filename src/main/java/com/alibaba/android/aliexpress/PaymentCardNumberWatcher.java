/*
 * Keeps the card number field's decorations in PaymentActivity in step with its text. Only
 * afterTextChanged acts, after each edit, and it sets the activity's clearButton and
 * cardNoVerifyIcon fields directly; the other two callbacks do nothing.
 */
package com.alibaba.android.aliexpress;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

final class PaymentCardNumberWatcher implements TextWatcher {

	final PaymentActivity activity;

	PaymentCardNumberWatcher(PaymentActivity activity) {
		this.activity = activity;
	}

	/**
	 * Empty text hides the clear button. Any edit leaving text shows it and hides the verify icon,
	 * since the number has changed.
	 */
	public final void afterTextChanged(Editable s) {
		if (s.length() == 0) {
			activity.clearButton
					.setVisibility(View.GONE);
		} else {
			// Only a GONE clear button is made visible here, and the icon is hidden only from
			// VISIBLE; any other state the activity set is left as it is.
			if (activity.clearButton
					.getVisibility() == View.GONE) {
				activity.clearButton
						.setVisibility(View.VISIBLE);
			}

			if (activity.cardNoVerifyIcon
					.getVisibility() == View.VISIBLE) {
				activity.cardNoVerifyIcon
						.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * @see android.text.TextWatcher#beforeTextChanged(CharSequence, int, int,
	 *      int)
	 */
	public final void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	/**
	 * @see android.text.TextWatcher#onTextChanged(CharSequence, int, int, int)
	 */
	public final void onTextChanged(CharSequence s, int start, int before,
			int count) {
	}
}
