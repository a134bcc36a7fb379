package com.alibaba.android.aliexpress.parser;

import org.json.JSONArray;
import org.json.JSONObject;

import com.alibaba.android.aliexpress.buzi.remote.HotCategoryFetcher;
import com.alibaba.android.aliexpress.error.ResponseParseException;
import com.alibaba.android.aliexpress.model.ChatHistory;

/**
 * Reads the hot category answer: the envelope, then its "result" array of categories (name,
 * cateId and the subList text of each category's children) into the messages list.
 */
public final class ChatHistoryParser extends BaseResultParser {

	public ChatHistoryParser(String json) {
		super(json);
	}

	@Override
	public ChatHistory parse() throws ResponseParseException {
		JSONObject object = toObject(json);
		ChatHistory history = new ChatHistory();
		fill(history, object);
		JSONArray result = object.optJSONArray("result");
		if (result != null) {
			history.setMessages(HotCategoryFetcher.parseCategories(result.toString()));
		}
		return history;
	}
}
