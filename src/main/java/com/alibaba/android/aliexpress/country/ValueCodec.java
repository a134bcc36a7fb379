/*
 * Static codec with no state; NO_WRAP on both sides keeps the Base64 text on one line, so an
 * encoded value carries no line breaks.
 */
package com.alibaba.android.aliexpress.country;

import android.util.Base64;

import java.io.UnsupportedEncodingException;

/**
 * Turns a stored text into a form that is not plain to read and back: Base64 of its UTF-8 bytes.
 * decode(encode(s)) gives s again.
 */
public final class ValueCodec {

	private ValueCodec() {
	}

	public static String encode(String value) {
		try {
			return Base64.encodeToString(value.getBytes("UTF-8"), Base64.NO_WRAP);
		} catch (UnsupportedEncodingException e) {
			// Java guarantees UTF-8, so this wrap into an unchecked exception is not expected to
			// run.
			throw new RuntimeException(e);
		}
	}

	public static String decode(String value) {
		try {
			// Input that is not valid Base64 makes Base64.decode throw IllegalArgumentException,
			// which reaches the caller.
			return new String(Base64.decode(value, Base64.NO_WRAP), "UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new RuntimeException(e);
		}
	}
}
