/*
 * Reads the hot category answer through the base fill step, then hands the category array to
 * HotCategoryFetcher's own parser.
 */
package com.alibaba.android.aliexpress.parser;

import org.json.JSONArray;
import org.json.JSONObject;

import com.alibaba.android.aliexpress.buzi.remote.HotCategoryFetcher;
import com.alibaba.android.aliexpress.error.ResponseParseException;
import com.alibaba.android.aliexpress.model.CategoryList;

/**
 * Reads the hot category answer: the envelope, then its "result" array of categories (name,
 * cateId and the subList text of each category's children) into the category list.
 */
public final class HotCategoryParser extends BaseResultParser {

	public HotCategoryParser(String json) {
		super(json);
	}

	@Override
	public CategoryList parse() throws ResponseParseException {
		JSONObject object = toObject(json);
		CategoryList list = new CategoryList();
		fill(list, object);
		// The array is turned back into JSON text because parseCategories takes a string. With no
		// "result" array, the list's categories are never set.
		JSONArray result = object.optJSONArray("result");
		if (result != null) {
			list.setCategories(HotCategoryFetcher.parseCategories(result.toString()));
		}
		return list;
	}
}
