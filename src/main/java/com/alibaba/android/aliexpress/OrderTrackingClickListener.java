/*
 * Opens tracking for the shipments stored in OrderDetailActivity's shippingInfo: a single shipment
 * goes straight to LogisticsActivity, and several go to LogisticsListActivity, with the shipping
 * method passed along in both cases.
 */
package com.alibaba.android.aliexpress;

import android.view.View;
import android.view.View.OnClickListener;

import com.alibaba.android.aliexpress.model.ShippingTrackInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * {@link OnClickListener} implementation for track order action.
 * 
 * 
 */
final class OrderTrackingClickListener implements OnClickListener {

	final OrderDetailActivity act;

	final String shippingMethod;

	OrderTrackingClickListener(OrderDetailActivity act, String shippingMethod) {
		this.act = act;
		this.shippingMethod = shippingMethod;
	}

	@Override
	public final void onClick(View v) {
		// The click does nothing until the logistics query has filled shippingInfo, or when that
		// query returned no entries.
		if (act.shippingInfo != null) {
			final List<ShippingTrackInfo> orders = act.shippingInfo
					.getEntries();
			if (orders != null && orders.size() != 0) {
				if (orders.size() == 1) {
					LogisticsActivity.start(act, orders.get(0), shippingMethod);
				} else {
					// The entries are copied into a new ArrayList before they are handed over.
					LogisticsListActivity.start(act, new ArrayList<ShippingTrackInfo>(
							orders), shippingMethod);
				}
			}
		}
	}

}
