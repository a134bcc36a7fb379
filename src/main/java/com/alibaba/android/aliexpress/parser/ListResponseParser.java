/*
 * Turns a wish list page into a ListResponse. The base fill step runs first, then the paging
 * numbers are read, then one MediaInfo is built per element of "products", in the server's order.
 */
package com.alibaba.android.aliexpress.parser;

import org.json.JSONArray;
import org.json.JSONObject;

import com.alibaba.android.aliexpress.error.ResponseParseException;
import com.alibaba.android.aliexpress.model.ListResponse;
import com.alibaba.android.aliexpress.model.MediaInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads a page of wish list products, one MediaInfo each under "products", with the page number
 * and size and the number of products over all pages.
 */
public final class ListResponseParser extends BaseResultParser {

	public ListResponseParser(String json) {
		super(json);
	}

	@Override
	public ListResponse parse() throws ResponseParseException {
		JSONObject object = toObject(json);
		ListResponse page = new ListResponse();
		fill(page, object);
		// Missing paging numbers read as 0.
		page.setPageNo(object.optInt("pageNo"));
		page.setPageSize(object.optInt("pageSize"));
		page.setTotalCount(object.optInt("totalCount"));
		// A missing "products" array ends the loop at once, so the page always gets a list, which
		// is empty in that case.
		List items = new ArrayList();
		JSONArray array = object.optJSONArray("products");
		for (int i = 0; array != null && i < array.length(); i++) {
			JSONObject o = array.optJSONObject(i);
			MediaInfo product = new MediaInfo();
			product.productId = o.optLong("productId");
			product.name = o.optString("subject", null);
			product.url = o.optString("imageUrl", null);
			// optDouble gives NaN for an absent price, and the float cast keeps it NaN, so a
			// missing minPrice is NaN rather than 0.
			product.minPrice = (float) o.optDouble("minPrice");
			product.maxPrice = (float) o.optDouble("maxPrice");
			product.unit = o.optString("unit", null);
			// An absent minOrder or newPriceFlag reads as 0.
			product.minOrder = o.optInt("minOrder");
			product.orderUnit = o.optString("orderUnit", null);
			product.newPriceFlag = o.optInt("newPriceFlag");
			product.newMinPrice = (float) o.optDouble("newMinPrice");
			product.newMaxPrice = (float) o.optDouble("newMaxPrice");
			product.newUnit = o.optString("newUnit", null);
			items.add(product);
		}
		page.setItems(items);
		return page;
	}
}
