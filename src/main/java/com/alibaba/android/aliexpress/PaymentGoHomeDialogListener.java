/*
 * Makes PaymentActivity.goHome a dialog button handler, so every button this listener is set on
 * leads home. The dialog object itself is not touched here.
 */
package com.alibaba.android.aliexpress;

import android.content.DialogInterface;

/**
 * this is the call when user clicks go home in a payment dialog
 * 
 * 
 */
final class PaymentGoHomeDialogListener implements
		DialogInterface.OnClickListener {

	final PaymentActivity activity;

	PaymentGoHomeDialogListener(PaymentActivity activity) {
		this.activity = activity;
	}

	/**
	 * Goes home on every button press; the dialog and button id are not inspected.
	 */
	public final void onClick(DialogInterface dialog, int which) {
		activity.goHome();
	}

}
