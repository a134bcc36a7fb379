/*
 * Opens OrderMessageActivity for the given order id, starting it for a result with the activity's
 * messagesRequestCode so that OrderDetailActivity gets the result back.
 */
package com.alibaba.android.aliexpress;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

/**
 * {@link OnClickListener} implementation for message button.
 * 
 */
final class OrderMessageClickListener implements OnClickListener {

	final OrderDetailActivity act;

	final String orderId;

	OrderMessageClickListener(OrderDetailActivity act, String orderId) {
		this.act = act;
		this.orderId = orderId;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(act, OrderMessageActivity.class);
		// The extra key orderId must match the key that OrderMessageCallable reads from the
		// intent.
		intent.putExtra("orderId", orderId);
		act.startActivityForResult(intent, act.messagesRequestCode);
	}

}
