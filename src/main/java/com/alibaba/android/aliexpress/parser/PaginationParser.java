/*
 * Reads the answer to saving or deleting an address after the base fill step, into two Pagination
 * ints.
 */
package com.alibaba.android.aliexpress.parser;

import org.json.JSONObject;

import com.alibaba.android.aliexpress.error.ResponseParseException;
import com.alibaba.android.aliexpress.model.Pagination;

/**
 * Reads the answer of saving or deleting a mailing address: the address id (kept as page size)
 * and how many more addresses the account may add (kept as page number).
 */
public final class PaginationParser extends BaseResultParser {

	public PaginationParser(String json) {
		super(json);
	}

	@Override
	public Pagination parse() throws ResponseParseException {
		JSONObject object = toObject(json);
		Pagination result = new Pagination();
		fill(result, object);
		// Absent keys read as 0, so an answer without them looks like id 0 with no addresses
		// remaining.
		result.setPageSize(object.optInt("id"));
		result.setPageNo(object.optInt("remaining"));
		return result;
	}
}
