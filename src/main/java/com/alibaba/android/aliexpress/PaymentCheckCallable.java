package com.alibaba.android.aliexpress;

import com.alibaba.android.aliexpress.buzi.ServiceRegistry;
import com.alibaba.android.aliexpress.error.AppException;
import com.alibaba.android.aliexpress.model.CardPaymentRequest;

import java.util.concurrent.Callable;

final class PaymentCheckCallable implements Callable {

	final PaymentActivity activity;
	final CardPaymentRequest request;
	final String key;

	PaymentCheckCallable(PaymentActivity activity, CardPaymentRequest request,
			String key) {
		this.activity = activity;
		this.request = request;
		this.key = key;
	}

	/**
	 * Only request and key are sent, and the service result goes unchanged to the result listener.
	 */
	public final Object call() throws AppException {
		return ServiceRegistry.paymentService.payByCard(request, key);
	}
}
