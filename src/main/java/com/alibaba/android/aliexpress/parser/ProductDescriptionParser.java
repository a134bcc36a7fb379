/*
 * Reads a product's description HTML after the base fill step. The value is null when the answer
 * has no "description".
 */
package com.alibaba.android.aliexpress.parser;

import org.json.JSONObject;

import com.alibaba.android.aliexpress.error.ResponseParseException;
import com.alibaba.android.aliexpress.model.ValueHolder;

/**
 * Reads a product's description: the HTML text goes into the holder's value.
 */
public final class ProductDescriptionParser extends BaseResultParser {

	public ProductDescriptionParser(String json) {
		super(json);
	}

	@Override
	public ValueHolder parse() throws ResponseParseException {
		JSONObject object = toObject(json);
		ValueHolder description = new ValueHolder();
		fill(description, object);
		// This is the only key read beyond the base fill step.
		description.setValue(object.optString("description", null));
		return description;
	}
}
