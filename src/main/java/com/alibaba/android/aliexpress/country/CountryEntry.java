/*
 * Immutable pairing of a region code with its name.
 */
package com.alibaba.android.aliexpress.country;

/**
 * One country or region of CountryRegions: its code and display name. The spinners show the
 * name.
 */
public final class CountryEntry {
	public final String code;
	public final String name;

	public CountryEntry(String code, String name) {
		this.code = code;
		this.name = name;
	}

	/**
	 * Only the name, so the code never appears in shown text.
	 */
	@Override
	public String toString() {
		return name;
	}
}
