/*
 * Finds a drawable resource id by joining scheme and imageName with no separator; getIdentifier
 * returns 0 when no drawable has that name.
 */
package com.alibaba.android.aliexpress.common;

import android.content.res.Resources;

public final class DrawableLookup {
	
	public static int getDrawableId(Resources res, String scheme, String imageName) {
		StringBuilder resName = new StringBuilder();
		resName.append(scheme).append(imageName);
		return res.getIdentifier(resName.toString(), "drawable", "com.alibaba.android.aliexpress");
	}
}
