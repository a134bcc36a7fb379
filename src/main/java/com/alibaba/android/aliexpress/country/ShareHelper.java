/*
 * Puts text on the system clipboard; sharing is done by copying.
 */
package com.alibaba.android.aliexpress.country;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/**
 * Puts text on the system clipboard for the user to paste elsewhere.
 */
public final class ShareHelper {

	private ShareHelper() {
	}

	public static void copyToClipboard(Context context, String text) {
		ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
		// The text also serves as the clip's label.
		clipboard.setPrimaryClip(ClipData.newPlainText(text, text));
	}

	/**
	 * The message screens' "Copy content" menu item shares a message by copying its text.
	 */
	public static void share(Context context, String text) {
		// Nothing else is done, so a change to copyToClipboard changes what sharing does.
		copyToClipboard(context, text);
	}
}
