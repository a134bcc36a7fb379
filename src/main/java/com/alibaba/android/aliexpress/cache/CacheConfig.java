/*
 * Holds the settings a SQLite cache store reads: table name, database file, row cap, expiry age
 * and whether values are encoded.
 */
package com.alibaba.android.aliexpress.cache;

public final class CacheConfig {
	
	public String tableName = "temp";
	
	public int maxRows = 500;
	
	public String dbName = "cache.db";
	
	public long expireTime = Long.MAX_VALUE;
	
	public boolean encodeValues = false;

	public CacheConfig() {
		
	}
	
	/**
	 * Sets the table name and lowers the row cap from the default 500 to 50.
	 */
	public CacheConfig(String name) {
		this.encodeValues = false;
		this.tableName = name;
		this.maxRows = 50;
	}

}
