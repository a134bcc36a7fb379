/*
 * Converts between Date and the API's date text, and turns API text into a shorter form for
 * display.
 */
package com.alibaba.android.aliexpress.country;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Dates travel as text in the API's pattern (yyyyMMddHHmmssSSSZ) and are shown as
 * yyyy-MM-dd HH:mm. A new formatter is made per call, since SimpleDateFormat is not thread safe.
 */
public final class DateUtil {

	private static final String API_PATTERN = "yyyyMMddHHmmssSSSZ";

	private static final String DISPLAY_PATTERN = "yyyy-MM-dd HH:mm";

	private DateUtil() {
	}

	/**
	 * The date as the API writes it.
	 */
	public static String format(Date date) {
		// Written in the device's time zone with its offset, e.g. a zone eight hours ahead ends in
		// "+0800".
		return new SimpleDateFormat(API_PATTERN, Locale.US).format(date);
	}

	/**
	 * An API date made readable; null stays null and text that isn't an API date is shown as it
	 * is.
	 */
	public static String format(String apiDate) {
		if (apiDate == null) {
			return null;
		}
		try {
			// Parsing honours the offset in the text; the display then uses the device's zone and
			// drops seconds and milliseconds.
			Date date = new SimpleDateFormat(API_PATTERN, Locale.US).parse(apiDate);
			return new SimpleDateFormat(DISPLAY_PATTERN, Locale.US).format(date);
		} catch (ParseException e) {
			return apiDate;
		}
	}

	/**
	 * Milliseconds since the epoch of an API date, or 0 when there is none or it can't be read.
	 */
	public static long parseMillis(String apiDate) {
		if (apiDate == null) {
			return 0L;
		}
		try {
			return new SimpleDateFormat(API_PATTERN, Locale.US).parse(apiDate).getTime();
		} catch (ParseException e) {
			// Unreadable text and null both give 0, the same value as the epoch itself.
			return 0L;
		}
	}
}
