/*
 * Thin wrapper over a SqliteCacheStore named "history" that implements HistoryStore: each keyword
 * is stored under itself as key, listing returns the stored keys, and removing and clearing go
 * straight to the store.
 */
package com.alibaba.android.aliexpress.buzi.remote;

import android.content.Context;

import com.alibaba.android.aliexpress.buzi.service.HistoryStore;
import com.alibaba.android.aliexpress.cache.CacheConfig;
import com.alibaba.android.aliexpress.cache.CacheEntry;
import com.alibaba.android.aliexpress.cache.CacheStore;
import com.alibaba.android.aliexpress.cache.SqliteCacheStore;
import com.alibaba.android.aliexpress.error.ResponseParseException;

import java.util.List;

/**
 * The searched keywords, kept in the local cache store under the name "history": each keyword is
 * its own key, so searching it again moves it to the top instead of adding it twice.
 */
public final class HistoryStoreImpl implements HistoryStore {

	private CacheStore cache;

	public HistoryStoreImpl(Context context) {
		cache = new SqliteCacheStore(context, new CacheConfig("history"));
	}

	/**
	 * Newest first.
	 */
	@Override
	public final List listHistory() {
		return cache.keys();
	}

	@Override
	public final void addHistory(String entry) {
		try {
			// A ResponseParseException from put is only printed, so the caller never learns that a
			// save failed.
			cache.put(entry, new CacheEntry(entry));
		} catch (ResponseParseException e) {
			e.printStackTrace();
		}
	}

	@Override
	public final void removeHistory(String entry) {
		cache.remove(entry);
	}

	@Override
	public final void clearHistory() {
		cache.clear();
	}
}
