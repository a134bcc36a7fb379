/*
 * Runs the two payment lookups in sequence: contracts for the order first, then payment options
 * built from the contract values. Both results are packed into a PaymentLoadResult. An
 * AppException from either call propagates out of call.
 */
package com.alibaba.android.aliexpress;

import com.alibaba.android.aliexpress.buzi.ServiceRegistry;
import com.alibaba.android.aliexpress.error.AppException;
import com.alibaba.android.aliexpress.model.PaymentContracts;

import java.util.concurrent.Callable;

final class PaymentLoadCallable implements Callable {

	final PaymentActivity activity;
	final String orderId;
	final String accessToken;

	PaymentLoadCallable(PaymentActivity activity, String orderId,
			String accessToken) {
		this.activity = activity;
		this.orderId = orderId;
		this.accessToken = accessToken;
	}

	public final Object call() throws AppException {
		final PaymentLoadResult result = new PaymentLoadResult();
		result.orderDetail = ServiceRegistry.contractService.listContracts(orderId, accessToken);
		// query payment options only when the order was loaded successfully
		if (result.orderDetail.isSuccess()) {
			result.paymentOptions = ServiceRegistry.paymentService
					.checkPayment(new PaymentContracts(result.orderDetail.getValues()), accessToken);
		}
		return result;
	}
}
