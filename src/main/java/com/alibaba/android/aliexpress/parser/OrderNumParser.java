/*
 * Reads the four order counts by status after the base fill step, each into the PagingInfo field
 * that the class comment gives it.
 */
package com.alibaba.android.aliexpress.parser;

import org.json.JSONObject;

import com.alibaba.android.aliexpress.error.ResponseParseException;
import com.alibaba.android.aliexpress.model.PagingInfo;

/**
 * Reads the count of the user's orders in each status. PagingInfo carries them: size the orders
 * awaiting payment, startIndex those awaiting shipment, totalCount those awaiting the buyer's
 * confirmation of delivery and page the completed ones.
 */
public final class OrderNumParser extends BaseResultParser {

	public OrderNumParser(String json) {
		super(json);
	}

	@Override
	public PagingInfo parse() throws ResponseParseException {
		JSONObject object = toObject(json);
		PagingInfo counts = new PagingInfo();
		fill(counts, object);
		// Each absent count reads as 0, so a missing key looks the same as having no orders in
		// that status.
		counts.setSize(object.optInt("paymentRequiredCount"));
		counts.setStartIndex(object.optInt("shipmentRequiredCount"));
		counts.setTotalCount(object.optInt("unconfirmedDeliveryCount"));
		counts.setPage(object.optInt("completedOrderCount"));
		return counts;
	}
}
