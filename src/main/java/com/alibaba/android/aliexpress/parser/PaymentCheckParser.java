/*
 * Converts the payment gateway's check answer into TradeDetails. It sets the status, result code
 * and message itself rather than through the base fill step, and takes only toObject from
 * BaseResultParser.
 */
package com.alibaba.android.aliexpress.parser;

import org.json.JSONArray;
import org.json.JSONObject;

import com.alibaba.android.aliexpress.error.ResponseParseException;
import com.alibaba.android.aliexpress.model.PaymentOption;
import com.alibaba.android.aliexpress.model.TradeDetails;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the payment gateway's check whether an order can be paid by card: code "8000" when it
 * can (another code, such as "1010" for an amount over the card limit, when not), the order id,
 * remark the amount to pay, items the payment options (PaymentOption, from "options") and the
 * contract ids.
 */
public final class PaymentCheckParser {

	private final String json;

	public PaymentCheckParser(String json) {
		this.json = json;
	}

	public TradeDetails parseData() throws ResponseParseException {
		JSONObject object = BaseResultParser.toObject(json);
		TradeDetails details = new TradeDetails();
		// Absent numeric codes read as 0.
		details.setStatusCode(object.optInt("statusCode"));
		details.setResultCode(object.optInt("resultCode"));
		details.setResultMessage(object.optString("resultMessage", null));
		// The code stays text, so "8000" is compared as a string; it is null when absent.
		details.setCode(object.optString("code", null));
		details.setOrderId(object.optString("orderId", null));
		details.setRemark(object.optString("amount", null));
		List options = new ArrayList();
		JSONArray array = object.optJSONArray("options");
		// A missing array ends the loop at once, so options and contracts are always lists, empty
		// when the answer has none.
		for (int i = 0; array != null && i < array.length(); i++) {
			PaymentOption option = new PaymentOption();
			option.value = array.optJSONObject(i).optString("value", null);
			options.add(option);
		}
		details.setItems(options);
		List contracts = new ArrayList();
		JSONArray ids = object.optJSONArray("contractIds");
		for (int i = 0; ids != null && i < ids.length(); i++) {
			// Each element is taken as text, so a number such as 123 becomes "123".
			contracts.add(ids.optString(i));
		}
		details.setContracts(contracts);
		return details;
	}
}
