/*
 * Parses one order-list page: parse copies the envelope and the paging counts into PagedEntries,
 * then turns each element of orderList into an OrderSnapshot with toSnapshot; the first product
 * fills the snapshot itself and every later product becomes an OrderItem added to it.
 */
package com.alibaba.android.aliexpress.parser;

import org.json.JSONArray;
import org.json.JSONObject;

import com.alibaba.android.aliexpress.error.ResponseParseException;
import com.alibaba.android.aliexpress.model.OrderItem;
import com.alibaba.android.aliexpress.model.OrderSnapshot;
import com.alibaba.android.aliexpress.model.PagedEntries;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads one page of the user's orders. Each order becomes an OrderSnapshot filled the way the list
 * and detail screens read it: shippingStatus the order id, orderId the status text,
 * deliveryStatus the shipping method, disputeStatus and statusText the receiver and the address,
 * refundStatus the seller and imagePath the order date (yyyyMMddHHmmssSSSZ). The first product
 * gives the order's snapshot path and title; every further product is an OrderItem whose title is
 * its snapshot path and whose imageUrl is its name.
 */
public final class BusinessOrderListParser extends BaseResultParser {

	public BusinessOrderListParser(String json) {
		super(json);
	}

	@Override
	public PagedEntries parse() throws ResponseParseException {
		JSONObject object = toObject(json);
		PagedEntries page = new PagedEntries();
		fill(page, object);
		page.setTotalCount(object.optInt("totalItem"));
		page.setPageNo(object.optInt("currentPage"));
		page.setPageSize(object.optInt("pageSize"));
		// With no orderList the entries are never set and keep whatever PagedEntries starts with.
		JSONArray orders = object.optJSONArray("orderList");
		if (orders != null) {
			List entries = new ArrayList();
			for (int i = 0; i < orders.length(); i++) {
				JSONObject order = orders.optJSONObject(i);
				// An order that is not an object fails the whole page, while a product that is not
				// an object is only skipped.
				if (order == null) {
					throw new ResponseParseException("bad order at " + i);
				}
				entries.add(toSnapshot(order));
			}
			page.setEntries(entries);
		}
		return page;
	}

	private static OrderSnapshot toSnapshot(JSONObject order) {
		OrderSnapshot snapshot = new OrderSnapshot();
		// The setter names do not match the keys; the screens read these fields with the shifted
		// meanings, so renaming a key or a setter on one side alone breaks them.
		snapshot.setShippingStatus(order.optString("orderId", null));
		snapshot.setOrderId(order.optString("orderStatus", null));
		snapshot.setDeliveryStatus(order.optString("logisticsType", null));
		snapshot.setDisputeStatus(order.optString("receiverName", null));
		snapshot.setStatusText(order.optString("receiverAddress", null));
		snapshot.setRefundStatus(order.optString("sellerName", null));
		snapshot.setImagePath(order.optString("gmtCreate", null));
		// A missing amount gives 0; the cast to float keeps only about seven significant digits.
		snapshot.setTotalPrice((float) order.optDouble("orderAmount", 0));
		snapshot.setQuantity(Integer.valueOf(order.optInt("productCount")));
		JSONArray products = order.optJSONArray("productList");
		int count = products == null ? 0 : products.length();
		// itemCount counts every element of productList, including the first product and any
		// element skipped below as not an object.
		snapshot.setItemCount(count);
		for (int i = 0; i < count; i++) {
			JSONObject product = products.optJSONObject(i);
			if (product == null) {
				// A skipped element at index 0 leaves the snapshot's path and title null, and the
				// next product still becomes an OrderItem, because the check is on the index, not
				// on being the first one kept.
				continue;
			}
			if (i == 0) {
				snapshot.setDeliveryAddress(product.optString("snapshotPath", null));
				// productName is stored twice, as paymentMethod and as productTitle.
				snapshot.setPaymentMethod(product.optString("productName", null));
				snapshot.setProductTitle(product.optString("productName", null));
			} else {
				// With three products, the first fills the snapshot and the other two become
				// OrderItems.
				OrderItem item = new OrderItem();
				item.setProductId(product.optInt("productId"));
				item.setQuantity(product.optInt("quantity"));
				item.setTitle(product.optString("snapshotPath", null));
				item.setImageUrl(product.optString("productName", null));
				snapshot.addItem(item);
			}
		}
		return snapshot;
	}
}
