/*
 * Turns the partner's profile JSON into a FacebookUser by copying five text fields by key. Unlike
 * the BaseResultParser subclasses, it reads no result envelope and uses only the shared toObject
 * conversion.
 */
package com.alibaba.android.aliexpress.parser;

import org.json.JSONObject;

import com.alibaba.android.aliexpress.error.ResponseParseException;
import com.alibaba.android.aliexpress.model.FacebookUser;

/**
 * Reads the partner's "me" profile: id, name, first and last name, e-mail.
 */
public final class FacebookUserParser {

	private final String json;

	public FacebookUserParser(String json) {
		this.json = json;
	}

	public FacebookUser parse() throws ResponseParseException {
		JSONObject object = BaseResultParser.toObject(json);
		FacebookUser user = new FacebookUser();
		// Every absent key leaves its field null rather than an empty string.
		user.setId(object.optString("id", null));
		user.setName(object.optString("name", null));
		user.setFirstName(object.optString("first_name", null));
		user.setLastName(object.optString("last_name", null));
		user.setEmail(object.optString("email", null));
		return user;
	}
}
