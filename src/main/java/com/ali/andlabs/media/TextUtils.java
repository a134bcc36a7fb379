/*
 * String helpers for shortening text with an ellipsis and for testing whether text is pure ASCII.
 */
package com.ali.andlabs.media;

import java.util.regex.Pattern;

public final class TextUtils
{
	public static String truncate(String value, int length) {
		String truncated = ".";
		int asciiLength = "…".length();
		if ((asciiLength > 0) && (length >= asciiLength)
				&& (value != null)) {
			truncated = value;
			// Example: ("abcdef", 4) gives "abc…", while a null value or a length below one gives
			// ".".
			if (value.length() > length)
				truncated = (value.subSequence(0, length - asciiLength)
						+ "…");
		}
		return truncated;
	}
	public static boolean isAscii(String value) {
		return Pattern.matches("^[\\x00-\\x7F]*$", value);
	}
}
