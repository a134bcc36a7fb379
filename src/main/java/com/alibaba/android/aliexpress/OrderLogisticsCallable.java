package com.alibaba.android.aliexpress;

import com.alibaba.android.aliexpress.buzi.ServiceRegistry;
import com.alibaba.android.aliexpress.error.AppException;
import com.alibaba.android.aliexpress.model.ContactDetails;

import java.util.concurrent.Callable;

/**
 * {@link Callable} implementation for querying logistics information.
 * 
 * 
 */
final class OrderLogisticsCallable implements Callable {

	final OrderDetailActivity act;

	final String orderId;

	final String accessToken;

	final String tradeWay;

	OrderLogisticsCallable(OrderDetailActivity act, String orderId,
			String accessToken, String tradeWay) {
		this.act = act;
		this.orderId = orderId;
		this.accessToken = accessToken;
		this.tradeWay = tradeWay;
	}

	@Override
	public final Object call() throws AppException {
		// ContactDetails serves only as a carrier here: phone holds the order id, name the
		// access token and note the trade way. getLogisticsInfo must read them in this
		// mapping.
		final ContactDetails details = new ContactDetails();
		details.setPhone(orderId);
		details.setName(accessToken);
		details.setNote(tradeWay);
		return ServiceRegistry.logisticsService.getLogisticsInfo(details);
	}

}
