/*
 * Asks the suggestion address for the typed text and turns the JSON answer into KeywordCount
 * objects, turning every kind of failure into null.
 */
package com.alibaba.android.aliexpress.buzi.remote;

import com.alibaba.android.aliexpress.buzi.service.TextListProvider;
import com.alibaba.android.aliexpress.model.KeywordCount;
import com.alibaba.android.aliexpress.net.HttpUtil;
import com.alibaba.android.aliexpress.util.ParamUtil;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The server's keyword suggestions for what the user has typed so far.
 */
public final class TextListProviderImpl implements TextListProvider {

	/**
	 * Gives the suggested keywords (KeywordCount, each with the number of products it finds) in
	 * the server's order, or null when the server can't be asked or gives no usable answer.
	 */
	@Override
	public final ArrayList listByKey(String key) {
		try {
			// The typed key is passed through ParamUtil.toQueryValue before it joins the query.
			String json = HttpUtil.doGet("http://mobi.shop.example/HttpSearchSuggest.htm?keyword="
					+ ParamUtil.toQueryValue(key), "utf-8");
			JSONObject object = new JSONObject(json);
			// optString yields "" when code is absent, so a missing code counts as a refusal and
			// gives null rather than an exception.
			if (!"200".equals(object.optString("code"))) {
				return null;
			}
			JSONArray array = object.getJSONArray("keywords");
			ArrayList keywords = new ArrayList();
			// An empty keywords array gives an empty list, not null.
			for (int i = 0; i < array.length(); i++) {
				KeywordCount keyword = new KeywordCount();
				keyword.setKeyword(array.getJSONObject(i).getString("keyword"));
				keyword.setCount(array.getJSONObject(i).getInt("count"));
				keywords.add(keyword);
			}
			return keywords;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
