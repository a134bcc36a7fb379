package com.alibaba.android.aliexpress;

import com.alibaba.android.aliexpress.buzi.ServiceRegistry;
import com.alibaba.android.aliexpress.error.AppException;

import java.util.concurrent.Callable;

/**
 * {@link Callable} implementation for fetching order status.
 * 
 * 
 */
final class OrderStatusCallable implements Callable {

	final OrderDetailActivity act;

	/**
	 * Both ids are fixed at construction, so a query with different ids needs a new instance.
	 */
	final String orderId;

	final String companyCode;

	OrderStatusCallable(OrderDetailActivity act, String orderId,
			String companyCode) {
		this.act = act;
		this.orderId = orderId;
		this.companyCode = companyCode;
	}

	@Override
	public final Object call() throws AppException {
		// Parse failures propagate out of call() as ResponseParseException rather than being
		// caught here.
		return ServiceRegistry.orderService.getOrderMessageCount(orderId, companyCode);
	}

}
