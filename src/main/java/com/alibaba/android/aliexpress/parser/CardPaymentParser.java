/*
 * Stand-alone parser that does not extend BaseResultParser: parseData borrows toObject for the
 * null and malformed checks, then copies the status and result fields and the error fields into an
 * ErrorResponse; the envelope's code and message are not read.
 */
package com.alibaba.android.aliexpress.parser;

import org.json.JSONArray;
import org.json.JSONObject;

import com.alibaba.android.aliexpress.error.ResponseParseException;
import com.alibaba.android.aliexpress.model.ErrorResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the payment gateway's answer to a card payment: errorCode "8000" when the order was paid,
 * else the code, detail and list of reasons why not.
 */
public final class CardPaymentParser {

	private final String json;

	public CardPaymentParser(String json) {
		this.json = json;
	}

	public ErrorResponse parseData() throws ResponseParseException {
		JSONObject object = BaseResultParser.toObject(json);
		ErrorResponse response = new ErrorResponse();
		response.setStatusCode(object.optInt("statusCode"));
		response.setResultCode(object.optInt("resultCode"));
		response.setResultMessage(object.optString("resultMessage", null));
		response.setErrorCode(object.optString("errorCode", null));
		response.setErrorDetail(object.optString("errorDetail", null));
		JSONArray array = object.optJSONArray("errorList");
		// errorList stays unset when the key is missing, while an empty array gives an empty list.
		if (array != null) {
			List errors = new ArrayList();
			for (int i = 0; i < array.length(); i++) {
				// Each entry is kept as text, whatever its JSON type.
				errors.add(array.optString(i));
			}
			response.setErrorList(errors);
		}
		return response;
	}
}
