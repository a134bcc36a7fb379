/*
 * When the payment button on OrderDetailActivity is clicked, starts PaymentActivity for the order
 * id fixed at construction.
 */
package com.alibaba.android.aliexpress;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * {@link OnClickListener} implementation for payment button.
 * 
 * 
 */
final class OrderPaymentClickListener implements OnClickListener {

	final OrderDetailActivity act;

	final String orderId;

	OrderPaymentClickListener(OrderDetailActivity act, String orderId) {
		this.act = act;
		this.orderId = orderId;
	}

	@Override
	public final void onClick(View v) {
		PaymentActivity.start(act, orderId);
	}

}
