/*
 * Base of the response parsers: a subclass keeps the body in json, calls toObject to get the JSON
 * object and fill to copy the six envelope fields, then reads its own keys; parsers that do not
 * extend this class use the static helpers too.
 */
package com.alibaba.android.aliexpress.parser;

import org.json.JSONException;
import org.json.JSONObject;

import com.alibaba.android.aliexpress.error.ResponseParseException;
import com.alibaba.android.aliexpress.model.BaseResult;

/**
 * Reads the envelope that every JSON answer of the API carries: code and message, the result and
 * status codes, the result message and the timestamp.
 */
public class BaseResultParser {
	/**
	 * Raw response text, kept as given; it is checked only when toObject runs.
	 */
	protected final String json;

	public BaseResultParser(String json) {
		this.json = json;
	}

	public BaseResult parse() throws ResponseParseException {
		BaseResult result = new BaseResult();
		fill(result, toObject(json));
		return result;
	}

	/**
	 * A null or malformed body is a parse failure.
	 */
	public static JSONObject toObject(String json) throws ResponseParseException {
		if (json == null) {
			throw new ResponseParseException("empty response");
		}
		try {
			return new JSONObject(json);
		} catch (JSONException e) {
			// The JSONException is kept as the cause, so its message and stack trace reach the
			// caller.
			throw new ResponseParseException(e.getMessage(), e);
		}
	}

	/**
	 * Missing keys leave the fields at their defaults, which never count as success.
	 */
	public static void fill(BaseResult result, JSONObject object) {
		// optString with a null fallback keeps absent text keys null rather than empty.
		result.setCode(object.optString("code", null));
		result.setMessage(object.optString("message", null));
		// optInt gives 0 for a missing or non-numeric key.
		result.setStatusCode(object.optInt("statusCode"));
		result.setResultCode(object.optInt("resultCode"));
		result.setResultMessage(object.optString("resultMessage", null));
		result.setTimestamp(object.optString("timestamp", null));
	}
}
