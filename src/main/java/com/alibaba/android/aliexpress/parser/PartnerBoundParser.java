package com.alibaba.android.aliexpress.parser;

import org.json.JSONObject;

import com.alibaba.android.aliexpress.error.ResponseParseException;
import com.alibaba.android.aliexpress.model.ChatOptions;

/**
 * Reads whether a partner user is bound to a member ("bound", then the member's sign-in as in
 * LoginResultParser) and, when not, whether a member already has the partner's e-mail
 * ("emailRegistered").
 */
public final class PartnerBoundParser extends BaseResultParser {

	public PartnerBoundParser(String json) {
		super(json);
	}

	@Override
	public ChatOptions parse() throws ResponseParseException {
		JSONObject object = toObject(json);
		ChatOptions result = new ChatOptions();
		fill(result, object);
		LoginResultParser.fillMember(result, object);
		result.setNotifyEnabled(object.optBoolean("bound"));
		result.setAutoReply(object.optBoolean("emailRegistered"));
		return result;
	}
}
