/*
 * Fetches the number of messages on one order for the order detail screen. call() passes the
 * captured session id and order id straight to the order service and returns its reply.
 */
package com.alibaba.android.aliexpress;

import com.alibaba.android.aliexpress.buzi.ServiceRegistry;
import com.alibaba.android.aliexpress.error.AppException;

import java.util.concurrent.Callable;

/**
 * {@link Callable} implementation for fetching the order's message count.
 * 
 * 
 */
final class OrderMessageCountCallable implements Callable {

	final OrderDetailActivity act;

	/**
	 * Both ids are fixed at construction, so a query with different ids needs a new instance.
	 */
	final String sessionId;

	final String orderId;

	OrderMessageCountCallable(OrderDetailActivity act, String sessionId,
			String orderId) {
		this.act = act;
		this.sessionId = sessionId;
		this.orderId = orderId;
	}

	@Override
	public final Object call() throws AppException {
		// Parse failures propagate out of call() as ResponseParseException rather than being
		// caught here.
		return ServiceRegistry.orderService.getOrderMessageCount(sessionId, orderId);
	}

}
