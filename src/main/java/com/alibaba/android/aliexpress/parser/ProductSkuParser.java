/*
 * Reads the price of one SKU combination after the base fill step into ShipmentDetail's fields.
 */
package com.alibaba.android.aliexpress.parser;

import org.json.JSONObject;

import com.alibaba.android.aliexpress.error.ResponseParseException;
import com.alibaba.android.aliexpress.model.ShipmentDetail;

/**
 * Reads the price of one SKU combination. ShipmentDetail carries it: carrier the SKU attributes
 * asked for, remark the unit price, quantity the pieces in stock (-1 for no limit), rank the
 * order from which the bulk discount applies and priority that discount in percent.
 */
public final class ProductSkuParser extends BaseResultParser {

	public ProductSkuParser(String json) {
		super(json);
	}

	@Override
	public ShipmentDetail parse() throws ResponseParseException {
		JSONObject object = toObject(json);
		ShipmentDetail sku = new ShipmentDetail();
		fill(sku, object);
		sku.carrier = object.optString("skuAttr", null);
		sku.remark = object.optString("skuPrice", null);
		// An absent availQuantity reads as 0, meaning none in stock, not the -1 that stands for no
		// limit.
		sku.quantity = object.optInt("availQuantity");
		// Missing bulk order and bulk discount values both read as 0.
		sku.rank = object.optInt("bulkOrder");
		sku.priority = object.optInt("bulkDiscount");
		return sku;
	}
}
