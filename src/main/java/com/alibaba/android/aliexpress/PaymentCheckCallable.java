package com.alibaba.android.aliexpress;

import com.alibaba.android.aliexpress.buzi.ServiceRegistry;
import com.alibaba.android.aliexpress.error.AppException;
import com.alibaba.android.aliexpress.model.CardPaymentRequest;

import java.util.concurrent.Callable;

final class PaymentCheckCallable implements Callable {

	final PaymentActivity activity;
	final CardPaymentRequest request;
	final String accessToken;

	PaymentCheckCallable(PaymentActivity activity, CardPaymentRequest request,
			String accessToken) {
		this.activity = activity;
		this.request = request;
		this.accessToken = accessToken;
	}

	/**
	 * Only request and accessToken are sent, and the service result goes unchanged to the result listener.
	 */
	public final Object call() throws AppException {
		return ServiceRegistry.paymentService.payByCard(request, accessToken);
	}
}
