/*
 * Parses the bind answer in three steps onto one SerializableAttr: toObject, then fill for the
 * envelope, then LoginResultParser.fillMember for the member's sign-in fields.
 */
package com.alibaba.android.aliexpress.parser;

import org.json.JSONObject;

import com.alibaba.android.aliexpress.error.ResponseParseException;
import com.alibaba.android.aliexpress.model.SerializableAttr;

/**
 * Reads the answer of binding a member to a partner user: the member's sign-in, as in
 * LoginResultParser.
 */
public final class BindPartnerUserParser extends BaseResultParser {

	public BindPartnerUserParser(String json) {
		super(json);
	}

	@Override
	public SerializableAttr parse() throws ResponseParseException {
		JSONObject object = toObject(json);
		SerializableAttr result = new SerializableAttr();
		fill(result, object);
		LoginResultParser.fillMember(result, object);
		return result;
	}
}
