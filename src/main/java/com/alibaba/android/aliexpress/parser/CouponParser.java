/*
 * Copies the envelope with fill, then puts the coupon's code and its two amounts into GeoResult's
 * address, latitude and longitude fields.
 */
package com.alibaba.android.aliexpress.parser;

import org.json.JSONObject;

import com.alibaba.android.aliexpress.error.ResponseParseException;
import com.alibaba.android.aliexpress.model.GeoResult;

/**
 * Reads a coupon check. GeoResult carries it: code "200" for a valid coupon (its message the
 * reason otherwise), latitude the coupon's value in US $, longitude the order amount it needs at
 * least, address the code checked.
 */
public final class CouponParser extends BaseResultParser {

	public CouponParser(String json) {
		super(json);
	}

	@Override
	public GeoResult parse() throws ResponseParseException {
		JSONObject object = toObject(json);
		GeoResult coupon = new GeoResult();
		fill(coupon, object);
		coupon.address = object.optString("couponCode", null);
		// A missing or non-numeric value reads as 0.0 here and on the next line.
		coupon.latitude = object.optDouble("couponValue", 0);
		coupon.longitude = object.optDouble("minOrderAmount", 0);
		return coupon;
	}
}
