/*
 * Copies the envelope with fill, then copies each element of "values" into a String array that is
 * empty, not null, when the key is missing.
 */
package com.alibaba.android.aliexpress.parser;

import org.json.JSONArray;
import org.json.JSONObject;

import com.alibaba.android.aliexpress.error.ResponseParseException;
import com.alibaba.android.aliexpress.model.ArrayResult;

/**
 * Reads an answer that carries a list of texts under "values".
 */
public final class ArrayResultParser extends BaseResultParser {

	public ArrayResultParser(String json) {
		super(json);
	}

	@Override
	public ArrayResult parse() throws ResponseParseException {
		JSONObject object = toObject(json);
		ArrayResult result = new ArrayResult();
		fill(result, object);
		JSONArray array = object.optJSONArray("values");
		String[] values = new String[array == null ? 0 : array.length()];
		for (int i = 0; i < values.length; i++) {
			// Elements that are not text are turned into their text form rather than rejected.
			values[i] = array.optString(i);
		}
		result.setValues(values);
		return result;
	}
}
