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

	final String logisticsNo;

	final String companyCode;

	OrderLogisticsCallable(OrderDetailActivity act, String orderId,
			String logisticsNo, String companyCode) {
		this.act = act;
		this.orderId = orderId;
		this.logisticsNo = logisticsNo;
		this.companyCode = companyCode;
	}

	@Override
	public final Object call() throws AppException {
		// ContactDetails serves only as a carrier here: phone holds the order id, name the
		// logistics number and note the company code. getLogisticsInfo must read them in this
		// mapping.
		final ContactDetails details = new ContactDetails();
		details.setPhone(orderId);
		details.setName(logisticsNo);
		details.setNote(companyCode);
		return ServiceRegistry.logisticsService.getLogisticsInfo(details);
	}

}
