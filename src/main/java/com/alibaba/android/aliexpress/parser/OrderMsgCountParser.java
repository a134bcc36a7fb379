/*
 * Reads an order's message count after the base fill step. An absent msgCount gives 0, the same as
 * an order with no messages, so the two can't be told apart.
 */
package com.alibaba.android.aliexpress.parser;

import org.json.JSONObject;

import com.alibaba.android.aliexpress.error.ResponseParseException;
import com.alibaba.android.aliexpress.model.OrderCount;

/**
 * Reads the number of messages of one order.
 */
public final class OrderMsgCountParser extends BaseResultParser {

	public OrderMsgCountParser(String json) {
		super(json);
	}

	@Override
	public OrderCount parse() throws ResponseParseException {
		JSONObject object = toObject(json);
		OrderCount count = new OrderCount();
		fill(count, object);
		count.setCount(object.optInt("msgCount"));
		return count;
	}
}
