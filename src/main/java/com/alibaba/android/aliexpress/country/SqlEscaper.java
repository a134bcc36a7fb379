/*
 * Static, stateless helper whose output the caller places between single quotes itself; a null
 * value throws NullPointerException from the replace call.
 */
package com.alibaba.android.aliexpress.country;

/**
 * Makes a text safe to stand inside a single-quoted SQL string literal.
 */
public final class SqlEscaper {

	private SqlEscaper() {
	}

	/**
	 * Doubles every single quote, the only character that ends such a literal: "it's" becomes
	 * "it''s".
	 */
	public static String escape(String value) {
		return value.replace("'", "''");
	}
}
