/*
 * Builds an ItemList from one page of order messages after the base fill step, keeping the
 * server's message order.
 */
package com.alibaba.android.aliexpress.parser;

import org.json.JSONArray;
import org.json.JSONObject;

import com.alibaba.android.aliexpress.error.ResponseParseException;
import com.alibaba.android.aliexpress.model.ItemList;
import com.alibaba.android.aliexpress.model.OrderDetail;
import com.alibaba.android.aliexpress.model.SellerInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the messages of one order. Each message becomes an OrderDetail the way the message screen
 * reads it: price holds who sent it ("buyer" or "seller"), the seller's name the text and the order
 * id the time it was sent (yyyyMMddHHmmssSSSZ). A reply without msgList gives no items.
 */
public final class OrderMsgListParser extends BaseResultParser {

	public OrderMsgListParser(String json) {
		super(json);
	}

	@Override
	public ItemList parse() throws ResponseParseException {
		JSONObject object = toObject(json);
		ItemList list = new ItemList();
		fill(list, object);
		// An answer without currentPage counts as page 1.
		list.setPageIndex(object.optInt("currentPage", 1));
		JSONArray messages = object.optJSONArray("msgList");
		if (messages != null) {
			List items = new ArrayList();
			for (int i = 0; i < messages.length(); i++) {
				JSONObject message = messages.optJSONObject(i);
				// A non-object element fails the whole parse and names its index, for example "bad
				// message at 3". No partial list is returned.
				if (message == null) {
					throw new ResponseParseException("bad message at " + i);
				}
				OrderDetail detail = new OrderDetail();
				detail.setPrice(message.optString("senderType", null));
				SellerInfo text = new SellerInfo();
				// Missing content becomes an empty string, so the text is never null. A missing
				// sender or time stays null.
				text.setName(message.optString("content", ""));
				detail.setSeller(text);
				detail.setOrderId(message.optString("gmtCreate", null));
				items.add(detail);
			}
			list.setItems(items);
		}
		return list;
	}
}
