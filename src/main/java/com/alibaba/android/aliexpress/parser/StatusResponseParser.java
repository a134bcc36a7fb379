/*
 * Reads the update check answer into a StatusResponse after the base fill step, including the
 * title and the download URL.
 */
package com.alibaba.android.aliexpress.parser;

import org.json.JSONObject;

import com.alibaba.android.aliexpress.error.ResponseParseException;
import com.alibaba.android.aliexpress.model.StatusResponse;

/**
 * Reads the update check's answer: the newest version's code and name, where to download it,
 * what it brings and whether it is forced.
 */
public final class StatusResponseParser extends BaseResultParser {

	public StatusResponseParser(String json) {
		super(json);
	}

	@Override
	public StatusResponse parse() throws ResponseParseException {
		JSONObject object = toObject(json);
		StatusResponse status = new StatusResponse();
		fill(status, object);
		// The -1 fallback keeps an answer without versionCode apart from a real version code of 0.
		status.setStatus(object.optInt("versionCode", -1));
		status.setName(object.optString("versionName", null));
		status.setTitle(object.optString("title", null));
		status.setLabel(object.optString("downloadUrl", null));
		status.setDetail(object.optString("description", null));
		// An absent forceUpdate reads as false, so the update counts as optional unless the answer
		// says otherwise.
		status.setFlag(object.optBoolean("forceUpdate"));
		return status;
	}
}
