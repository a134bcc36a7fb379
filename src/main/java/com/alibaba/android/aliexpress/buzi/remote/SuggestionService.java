/*
 * Passes the search box's text straight to the shared text list provider, adding no caching or
 * filtering, so null and empty results are the provider's own.
 */
package com.alibaba.android.aliexpress.buzi.remote;

import com.alibaba.android.aliexpress.buzi.ServiceRegistry;
import com.alibaba.android.aliexpress.buzi.service.Marker;

import java.util.List;

/**
 * Keyword suggestions for the search box, as the shared text list provider fetches them.
 */
public final class SuggestionService implements Marker {

	/**
	 * A list of KeywordCount, or null when none could be had.
	 */
	public final List fetchKeywords(String keyword) {
		return ServiceRegistry.textListProvider.listByKey(keyword);
	}
}
