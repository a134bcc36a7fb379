/*
 * Parses shipment tracking: parse copies the envelope, then for each element of shippings builds a
 * ShippingTrackInfo and, nested inside it, one TrackingEvent per element of its events, so the
 * result is a list of shipments that each hold their own event list.
 */
package com.alibaba.android.aliexpress.parser;

import org.json.JSONArray;
import org.json.JSONObject;

import com.alibaba.android.aliexpress.error.ResponseParseException;
import com.alibaba.android.aliexpress.model.EntryList;
import com.alibaba.android.aliexpress.model.ShippingTrackInfo;
import com.alibaba.android.aliexpress.model.TrackingEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads an order's logistics: one ShippingTrackInfo per shipment under "shippings", each with its
 * company, tracking number, time and its tracking events under "events".
 */
public final class EntryListParser extends BaseResultParser {

	public EntryListParser(String json) {
		super(json);
	}

	@Override
	public EntryList parse() throws ResponseParseException {
		JSONObject object = toObject(json);
		EntryList result = new EntryList();
		fill(result, object);
		// entries is always set, to an empty list when shippings is missing.
		List entries = new ArrayList();
		JSONArray array = object.optJSONArray("shippings");
		for (int i = 0; array != null && i < array.length(); i++) {
			// A shipping element that is not an object gives null here, and the next optString
			// throws NullPointerException; events behave the same way.
			JSONObject o = array.optJSONObject(i);
			ShippingTrackInfo shipping = new ShippingTrackInfo();
			shipping.setShippingCompany(o.optString("shippingCompany", null));
			shipping.setTrackingNum(o.optString("trackingNum", null));
			shipping.setShippingTime(o.optString("shippingTime", null));
			// Each shipment gets its own events list, which is empty when it has no events key.
			List events = new ArrayList();
			JSONArray eventArray = o.optJSONArray("events");
			for (int j = 0; eventArray != null && j < eventArray.length(); j++) {
				JSONObject e = eventArray.optJSONObject(j);
				TrackingEvent event = new TrackingEvent();
				event.setEventDate(e.optString("eventDate", null));
				event.setEventDesc(e.optString("eventDesc", null));
				// The address key goes to addressForDisplay and, below, status goes to
				// trackingStatus; the other keys match their setters.
				event.setAddressForDisplay(e.optString("address", null));
				event.setSignedName(e.optString("signedName", null));
				event.setReceivedStatus(e.optString("receivedStatus", null));
				event.setTrackingStatus(e.optString("status", null));
				events.add(event);
			}
			shipping.setTrackingInfo(events);
			entries.add(shipping);
		}
		result.setEntries(entries);
		return result;
	}
}
