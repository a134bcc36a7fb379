/*
 * Caches the single label view of a menu row for reuse.
 */
package com.alibaba.android.aliexpress.adapter;

import android.widget.TextView;

final class ListItemHolder {
	TextView label;
}
