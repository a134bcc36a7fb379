/*
 * Parses the partner binding check in three steps: the base fill step, then the same member fields
 * as sign-in, then the two flags.
 */
package com.alibaba.android.aliexpress.parser;

import org.json.JSONObject;

import com.alibaba.android.aliexpress.error.ResponseParseException;
import com.alibaba.android.aliexpress.model.PartnerBoundResult;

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
	public PartnerBoundResult parse() throws ResponseParseException {
		JSONObject object = toObject(json);
		PartnerBoundResult result = new PartnerBoundResult();
		fill(result, object);
		// Member fields are filled even when the user isn't bound. In that case the texts are null
		// and the timeout is 0, but the update time is still set to now.
		LoginResultParser.fillMember(result, object);
		// Missing flags read as false.
		result.setBound(object.optBoolean("bound"));
		result.setEmailRegistered(object.optBoolean("emailRegistered"));
		return result;
	}
}
