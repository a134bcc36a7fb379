/*
 * Parses a supplier's store answer after the base fill step. The "sellerInfo" object becomes a
 * ProductInfo, and its nested "feedback" object gives one ShippingAddress row per period. Without
 * "sellerInfo", the result gets no ProductInfo at all.
 */
package com.alibaba.android.aliexpress.parser;

import org.json.JSONObject;

import com.alibaba.android.aliexpress.error.ResponseParseException;
import com.alibaba.android.aliexpress.model.ProductInfo;
import com.alibaba.android.aliexpress.model.SellerInfoResult;
import com.alibaba.android.aliexpress.model.ShippingAddress;

import java.util.HashMap;
import java.util.Map;

/**
 * Reads a supplier's store. ProductInfo carries it: name the store name, category its location,
 * title the year it opened, price the feedback score, brand the badge level, currency the positive
 * feedback rate, description the TSR percentage, imageUrl the TSR level and id the company id.
 * attributes maps "one", "six" and "overall" (months) to the positive, neutral and negative
 * feedback counts, held in a ShippingAddress as address line, postal code and phone.
 */
public final class SellerInfoParser extends BaseResultParser {

	public SellerInfoParser(String json) {
		super(json);
	}

	@Override
	public SellerInfoResult parse() throws ResponseParseException {
		JSONObject object = toObject(json);
		SellerInfoResult result = new SellerInfoResult();
		fill(result, object);
		JSONObject o = object.optJSONObject("sellerInfo");
		if (o != null) {
			ProductInfo seller = new ProductInfo();
			seller.setName(o.optString("storeName", null));
			seller.setCategory(o.optString("location", null));
			seller.setTitle(o.optString("openSince", null));
			seller.setPrice(o.optString("feedbackScore", null));
			// The badge level falls back to an empty string, where the other store fields fall
			// back to null.
			seller.setBrand(o.optString("badgeLevel", ""));
			seller.setCurrency(o.optString("positiveFeedback", null));
			seller.setDescription(o.optString("tsrPercentage", null));
			seller.setImageUrl(o.optString("tsrLevel", null));
			seller.setId(o.optString("companyId", null));
			Map stats = new HashMap();
			JSONObject feedback = o.optJSONObject("feedback");
			// Only these three period keys are read; any other keys under "feedback" are ignored.
			String[] periods = { "one", "six", "overall" };
			for (String period : periods) {
				JSONObject counts = feedback == null ? null : feedback.optJSONObject(period);
				// A missing period is left out of the map rather than given an empty row. A
				// missing "feedback" object leaves the map empty.
				if (counts != null) {
					ShippingAddress row = new ShippingAddress();
					// With no fallback given, a missing count reads as an empty string, and a
					// number such as 42 reads as "42".
					row.setAddressLine(counts.optString("positive"));
					row.setPostalCode(counts.optString("neutral"));
					row.setPhone(counts.optString("negative"));
					stats.put(period, row);
				}
			}
			seller.setAttributes(stats);
			result.setProductInfo(seller);
		}
		return result;
	}
}
