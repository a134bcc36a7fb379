/*
 * When NoOpHandler does not report the logistics result as handled, stores it in
 * OrderDetailActivity's shippingInfo. OrderTrackingClickListener later reads that field to choose
 * between one shipment page and a list.
 */
package com.alibaba.android.aliexpress;

import com.ali.andlabs.task.DownloadListener;
import com.alibaba.android.aliexpress.model.EntryList;
import com.alibaba.android.aliexpress.model.NoOpHandler;

/**
 * {@link DownloadListener} implementation for logistics shipment query.
 * 
 * 
 */
final class OrderLogisticsCallback implements DownloadListener {

	final OrderDetailActivity act;

	OrderLogisticsCallback(OrderDetailActivity act) {
		this.act = act;
	}

	@Override
	public final void onResult(Object result) {
		final EntryList returned = (EntryList) result;
		// When the handler returns true, shippingInfo keeps its earlier value, which may be null.
		if (NoOpHandler.INSTANCE.handle(act, returned)) {
			String message = "call getLogisticsInfor API failed:"
					+ returned.getMessage();
		} else {
			act.shippingInfo = returned;
		}
	}

}
