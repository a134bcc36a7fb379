/*
 * Lists named cache files; each constant carries an entry capacity, a file name and a compression
 * flag, and the constructor gives every constant the same lifetime value of 600000000.
 */
package com.alibaba.android.aliexpress.cache;

public enum CacheFile {
	USER_INFO_CACHE(1, "cache_user_info.cache", true),
	
	//superdeals promotion list cache
	SUPERDEALS_PROMOTION_CACHE(50, "cache_superdeals_info.cache", false);
	
	public int capacity;
	public long lifetime;
	public String fileName;
	public boolean compressed;
	
	private CacheFile(int capacity, String fileName, boolean compressed) {
		this.capacity = capacity;
		lifetime = 600000000L;
		this.fileName = fileName;
		this.compressed = compressed;
	}
}
