/*
 * Reads the shipping methods answer into a ResultList. It copies the status, result code and
 * message itself instead of using the base fill step, and takes only toObject from
 * BaseResultParser.
 */
package com.alibaba.android.aliexpress.parser;

import org.json.JSONArray;
import org.json.JSONObject;

import com.alibaba.android.aliexpress.error.ResponseParseException;
import com.alibaba.android.aliexpress.model.ContactInfo;
import com.alibaba.android.aliexpress.model.ResultList;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the shipping methods for a product, one ContactInfo each under "freights": address the
 * company, zipCode the cost ("0" when free) and country the delivery time.
 */
public final class ShippingMethodParser {

	private final String json;

	public ShippingMethodParser(String json) {
		this.json = json;
	}

	public ResultList parse() throws ResponseParseException {
		JSONObject object = BaseResultParser.toObject(json);
		ResultList result = new ResultList();
		// Absent codes read as 0 and an absent message as null.
		result.setStatusCode(object.optInt("statusCode"));
		result.setResultCode(object.optInt("resultCode"));
		result.setResultMessage(object.optString("resultMessage", null));
		List items = new ArrayList();
		JSONArray array = object.optJSONArray("freights");
		// A missing "freights" array ends the loop at once, so items is an empty list rather than
		// null. Methods keep the server's order.
		for (int i = 0; array != null && i < array.length(); i++) {
			JSONObject o = array.optJSONObject(i);
			ContactInfo method = new ContactInfo();
			method.setAddress(o.optString("company", null));
			method.setZipCode(o.optString("cost", null));
			method.setCountry(o.optString("deliveryTime", null));
			items.add(method);
		}
		result.setItems(items);
		return result;
	}
}
