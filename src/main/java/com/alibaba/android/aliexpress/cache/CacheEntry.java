/*
 * Wraps a non-null cached string with a timestamp, which defaults to creation time, and orders
 * entries by that timestamp so older ones sort first.
 */
package com.alibaba.android.aliexpress.cache;

import java.io.Serializable;

public final class CacheEntry implements Serializable, Comparable {
	
	private CacheEntry() {
		
	}
	
	public CacheEntry(String v) {
		if (v == null) {
			throw new IllegalArgumentException("value can not be null!");
		}
		time = System.currentTimeMillis();
		value = v;
	}
	
	public final long getTime() {
		return time;
	}
	
	public final void setTime(long t) {
		time = t;
	}
	
	public final void setKey(String k) {
		key = k;
	}
	
	public final String getValue() {
		return value;
	}
	
	@Override
	public final int compareTo(Object o) {
		CacheEntry ce = (CacheEntry) o;
		// Compares the two times directly instead of subtracting them, so the sign cannot
		// overflow; for example, times 5 and 9 give -1.
		return this.time > ce.time ? 1 : this.time < ce.time ? -1 : 0;
	}
	
	private long time;
	
	private String key;
	
	private String value;

}
