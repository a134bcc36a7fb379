/*
 * Static helper that escapes query parameter values for request URLs.
 */
package com.alibaba.android.aliexpress.util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Helpers for building request URLs.
 */
public final class ParamUtil {

	private ParamUtil() {
	}

	/**
	 * Escapes a value for a URL query in UTF-8. A null value gives an empty one.
	 */
	public static String toQueryValue(String value) {
		if (value == null) {
			return "";
		}
		try {
			// URLEncoder writes a space as "+", so "a b&c" becomes "a+b%26c".
			return URLEncoder.encode(value, "utf-8");
		} catch (UnsupportedEncodingException e) {
			throw new RuntimeException("failed to encode url");
		}
	}
}
