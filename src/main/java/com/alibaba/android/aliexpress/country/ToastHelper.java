/*
 * Two static shortcuts around Toast.makeText with LENGTH_SHORT, one taking a resource id and one
 * taking text; each shows the toast at once and keeps nothing.
 */
package com.alibaba.android.aliexpress.country;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows a short toast from a string resource or from text.
 */
public final class ToastHelper {

	private ToastHelper() {
	}

	public static void show(Context context, int resId) {
		Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
	}

	public static void show(Context context, CharSequence text) {
		Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
	}
}
