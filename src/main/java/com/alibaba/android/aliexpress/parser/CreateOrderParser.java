/*
 * Copies the envelope, then appends each orderIds entry to the result's items and sets totalCount
 * to how many entries were added.
 */
package com.alibaba.android.aliexpress.parser;

import org.json.JSONArray;
import org.json.JSONObject;

import com.alibaba.android.aliexpress.error.ResponseParseException;
import com.alibaba.android.aliexpress.model.PagedResult;

/**
 * Reads the answer to placing an order: code "200" when placed, items the ids of the orders made
 * (as text) and totalCount how many.
 */
public final class CreateOrderParser extends BaseResultParser {

	public CreateOrderParser(String json) {
		super(json);
	}

	@Override
	public PagedResult parse() throws ResponseParseException {
		JSONObject object = toObject(json);
		PagedResult result = new PagedResult();
		fill(result, object);
		// Also copies the envelope message into PagedResult's public message field, but only when
		// the answer has one.
		if (result.getMessage() != null) {
			result.message = result.getMessage();
		}
		JSONArray ids = object.optJSONArray("orderIds");
		for (int i = 0; ids != null && i < ids.length(); i++) {
			result.items.add(ids.optString(i));
		}
		// totalCount comes from the list, not from the answer: three ids give 3.
		result.totalCount = result.items.size();
		return result;
	}
}
