/*
 * Hides the given image as soon as the watched text changes in any way, including being cleared.
 * Nothing here makes it visible again, and the other two callbacks do nothing.
 */
package com.alibaba.android.aliexpress;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;

final class PaymentImageHideWatcher implements TextWatcher {

	final PaymentActivity activity;
	ImageView imageView;

	public PaymentImageHideWatcher(PaymentActivity activity, ImageView image) {
		this.activity = activity;
		this.imageView = image;
	}

	/**
	 * @see android.text.TextWatcher#afterTextChanged(android.text.Editable)
	 */
	@Override
	public final void afterTextChanged(Editable s) {
		// Runs after every edit, so repeated calls just set GONE again.
		this.imageView.setVisibility(View.GONE);
	}

	/**
	 * @see android.text.TextWatcher#beforeTextChanged(java.lang.CharSequence,
	 *      int, int, int)
	 */
	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	/**
	 * @see android.text.TextWatcher#onTextChanged(java.lang.CharSequence, int,
	 *      int, int)
	 */
	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count) {
	}

}
