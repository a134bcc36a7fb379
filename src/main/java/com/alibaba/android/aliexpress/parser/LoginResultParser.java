/*
 * Parses the sign-in and token refresh answers into a MessageRecord. fillMember holds the field
 * mapping so that PartnerBoundParser can reuse it after its own base fill step.
 */
package com.alibaba.android.aliexpress.parser;

import org.json.JSONObject;

import com.alibaba.android.aliexpress.error.ResponseParseException;
import com.alibaba.android.aliexpress.model.MessageRecord;

/**
 * Reads the member answer of sign-in and token refresh: the member's ids, names and e-mail, and
 * the access and refresh tokens with the token's lifetime.
 */
public final class LoginResultParser extends BaseResultParser {

	public LoginResultParser(String json) {
		super(json);
	}

	@Override
	public MessageRecord parse() throws ResponseParseException {
		JSONObject object = toObject(json);
		MessageRecord record = new MessageRecord();
		fill(record, object);
		// Runs after the base fill step, on the same record.
		fillMember(record, object);
		return record;
	}

	/**
	 * Absent numbers stay null, so MessageRecord.writeTo keeps the session's earlier values.
	 */
	public static void fillMember(MessageRecord record, JSONObject object) {
		// A key that is present but not a number still passes the has check and stores 0, not
		// null.
		if (object.has("memberSeq")) {
			record.setSequence(Integer.valueOf(object.optInt("memberSeq")));
		}
		if (object.has("companyId")) {
			record.setPriority(Integer.valueOf(object.optInt("companyId")));
		}
		if (object.has("adminSeq")) {
			record.setStatus(Integer.valueOf(object.optInt("adminSeq")));
		}
		// Text fields get no has check, so any that are absent from the answer become null.
		record.setTitle(object.optString("firstName", null));
		record.setSubject(object.optString("lastName", null));
		record.setBody(object.optString("loginId", null));
		record.setSender(object.optString("email", null));
		record.setReceiver(object.optString("isAdmin", null));
		record.setExtra(object.optString("accessToken", null));
		record.setRemark(object.optString("refreshToken", null));
		// An absent timeout reads as 0.
		record.setAccessTokenTimeout(object.optLong("accessTokenTimeout"));
		// The local time of the answer, kept as the session's local authorized time.
		record.setUpdateTime(System.currentTimeMillis());
	}
}
