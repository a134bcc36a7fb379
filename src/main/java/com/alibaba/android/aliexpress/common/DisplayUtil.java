/*
 * Scales dip values by the screen's density.
 */
package com.alibaba.android.aliexpress.common;

import android.content.Context;

/**
 * Converts density-independent pixels to the screen's pixels.
 */
public final class DisplayUtil {

	private DisplayUtil() {
	}

	/**
	 * Rounded to the nearest pixel.
	 */
	public static int dipToPx(Context context, float dip) {
		// Adding 0.5 before the int cast rounds positive values, e.g. 3dp at density 1.5 gives 4.5
		// + 0.5 = 5.
		return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5F);
	}
}
