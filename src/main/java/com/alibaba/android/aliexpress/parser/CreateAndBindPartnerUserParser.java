/*
 * Uses the same three steps as the bind parser, toObject, then fill, then
 * LoginResultParser.fillMember, but writes into a RecordBean, so the member fields come from the
 * keys LoginResultParser reads.
 */
package com.alibaba.android.aliexpress.parser;

import org.json.JSONObject;

import com.alibaba.android.aliexpress.error.ResponseParseException;
import com.alibaba.android.aliexpress.model.RecordBean;

/**
 * Reads the answer of creating a member bound to a partner user: the new member's sign-in, as in
 * LoginResultParser.
 */
public final class CreateAndBindPartnerUserParser extends BaseResultParser {

	public CreateAndBindPartnerUserParser(String json) {
		super(json);
	}

	@Override
	public RecordBean parse() throws ResponseParseException {
		JSONObject object = toObject(json);
		RecordBean result = new RecordBean();
		fill(result, object);
		LoginResultParser.fillMember(result, object);
		return result;
	}
}
