/*
 * Declares a store of CacheEntry values keyed by strings; put and get may throw
 * ResponseParseException, and keys returns a raw List.
 */
package com.alibaba.android.aliexpress.cache;

import com.alibaba.android.aliexpress.error.ResponseParseException;

import java.util.List;

public interface CacheStore {
	void clear();
	void put(String key, CacheEntry entry) throws ResponseParseException;
	CacheEntry get(String key) throws ResponseParseException;
	void remove(String key);
	List keys();
}
