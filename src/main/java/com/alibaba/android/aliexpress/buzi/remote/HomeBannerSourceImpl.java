/*
 * Fetches the banner list with one retried GET and lets BaseResultParser turn the text into an
 * object and copy the common result fields into a ListPage. Each entry of "rows" is then mapped to
 * a DownloadRecord, and these become the page's rows.
 */
package com.alibaba.android.aliexpress.buzi.remote;

import com.alibaba.android.aliexpress.buzi.service.HomeBannerSource;
import com.alibaba.android.aliexpress.error.AppException;
import com.alibaba.android.aliexpress.model.DownloadRecord;
import com.alibaba.android.aliexpress.model.ListPage;
import com.alibaba.android.aliexpress.net.HttpUtil;
import com.alibaba.android.aliexpress.parser.BaseResultParser;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The home screen's promotion banners. Each row becomes a DownloadRecord the way the home screen
 * reads it: url the picture, path the promotion id (-3 for a banner that links to a web page, whose
 * address is the name), downloadedBytes the time it was fetched and totalBytes how long it stays
 * valid, in milliseconds.
 */
public final class HomeBannerSourceImpl implements HomeBannerSource {

	@Override
	public final ListPage getHomeBanners() throws AppException {
		String json = HttpUtil.doGetRetry("http://mobi.shop.example/HttpHomeBanner.htm", "utf-8");
		JSONObject object = BaseResultParser.toObject(json);
		ListPage page = new ListPage();
		BaseResultParser.fill(page, object);
		// One timestamp covers the whole fetch, so every banner in a response gets the same fetch
		// time.
		long now = System.currentTimeMillis();
		List rows = new ArrayList();
		JSONArray array = object.optJSONArray("rows");
		// A missing "rows" array gives an empty page, with total 0 unless the server sends one.
		for (int i = 0; array != null && i < array.length(); i++) {
			JSONObject row = array.optJSONObject(i);
			DownloadRecord banner = new DownloadRecord();
			banner.url = row.optString("imageUrl", null);
			if (row.has("linkUrl")) {
				banner.path = "-3";
				banner.name = row.optString("linkUrl", null);
			} else {
				banner.path = row.optString("promotionId", null);
			}
			banner.downloadedBytes = now;
			// optLong gives 0 when validFor is missing or is not a number.
			banner.totalBytes = row.optLong("validFor");
			rows.add(banner);
		}
		page.setRows(rows);
		// Falls back to the row count: with 3 rows and no "total", total is 3.
		page.setTotal(object.optInt("total", rows.size()));
		return page;
	}
}
