/*
 * Looks up a display name for a shipping service code in two parallel string arrays.
 */
package com.alibaba.android.aliexpress.country;

import android.content.Context;

import com.alibaba.android.aliexpress.R;

/**
 * Names the shipping methods by the service codes that orders carry.
 */
public final class ShippingMethodUtil {

	private ShippingMethodUtil() {
	}

	/**
	 * The name listed for the code in the shipping_method_codes / shipping_method_names arrays; an
	 * unknown code is shown as it is and a missing one as empty text.
	 */
	public static String getDisplayName(Context context, String code) {
		if (code == null) {
			return "";
		}
		// The arrays pair by index, so names must be in the same order and at least as long as
		// codes.
		String[] codes = context.getResources().getStringArray(R.array.shipping_method_codes);
		String[] names = context.getResources().getStringArray(R.array.shipping_method_names);
		for (int i = 0; i < codes.length; i++) {
			// Case is ignored and the first match wins, so a lowercase code still finds its
			// uppercase entry.
			if (codes[i].equalsIgnoreCase(code)) {
				return names[i];
			}
		}
		return code;
	}
}
