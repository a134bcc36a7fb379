/*
 * Keeps recently viewed product details in an SQLite-backed cache named "recent", keyed by id.
 * Entries are saved as raw JSON text and parsed only on read, through
 * ProductService.parseWholeProductDetail, so a bad entry shows up at load time, not at save time.
 * Clearing, removal and key listing pass straight to the store.
 */
package com.alibaba.android.aliexpress.buzi.remote;

import android.content.Context;

import com.alibaba.android.aliexpress.buzi.service.RecentItemStore;
import com.alibaba.android.aliexpress.cache.CacheConfig;
import com.alibaba.android.aliexpress.cache.CacheEntry;
import com.alibaba.android.aliexpress.cache.CacheStore;
import com.alibaba.android.aliexpress.cache.SqliteCacheStore;
import com.alibaba.android.aliexpress.error.ResponseParseException;
import com.alibaba.android.aliexpress.model.SearchResult;

import java.util.List;

/**
 * 最近浏览商品的缓存
 */
public final class RecentItemCache implements RecentItemStore {

	private CacheStore cache;
	private Context context;

	/**
	 * @param context
	 *            设置上下文
	 */
	public RecentItemCache(Context context) {
		this.context = context;
		CacheConfig config = new CacheConfig("recent");
		// One store per instance, built from the given context and the "recent" config.
		cache = new SqliteCacheStore(this.context, config);
	}

	/**
	 * 清除所有缓存项目
	 */
	@Override
	public final void clearAll() {
		cache.clear();
	}

	/**
	 * @param id
	 *            移除缓存项目的Id
	 */
	@Override
	public final void removeEntry(String id) {
		cache.remove(id);
	}

	/**
	 * @param id
	 *            缓存项目的Id
	 * @param entity
	 *            缓存项的value
	 * @throws ResponseParseException
	 */
	@Override
	public final void saveEntry(String id, String entity)
			throws ResponseParseException {
		CacheEntry en = new CacheEntry(entity);
		// The text is stored as given; no parsing happens on save.
		cache.put(id, en);
	}

	/**
	 * @param id
	 *            缓存项目的Id
	 * @return 商品详情；缓存中无此项、已超过30分钟或解析失败时为 null
	 * @throws ResponseParseException
	 */
	@Override
	public final SearchResult loadEntry(String id)
			throws ResponseParseException {
		CacheEntry entry = cache.get(id);
		// The limit is 1000 × 60 × 30 = 1,800,000 ms. An entry saved 29 min 59 s ago is parsed and
		// returned, while one saved exactly 30 min ago gives a difference equal to the limit and
		// returns null. Expired entries are not removed here.
		if (entry == null
				|| System.currentTimeMillis() - entry.getTime() >= 1000 * 60 * 30) {
			return null;
		}
		String json = entry.getValue();
		SearchResult result = null;
		try {
            result = ProductService.parseWholeProductDetail(json);
        } catch (ResponseParseException e) {
            // On a parse failure the stack trace is printed, result stays null, and the entry
            // stays in the store.
            e.printStackTrace();
        }
		return result;
	}

	@Override
	public final List listEntries() {
		// Returns the store's keys as an untyped List with no age check, so expired ids are
		// included.
		return cache.keys();
	}
}
