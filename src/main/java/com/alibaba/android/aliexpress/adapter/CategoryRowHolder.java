/*
 * Caches the single label view of a category row for reuse.
 */
package com.alibaba.android.aliexpress.adapter;

import android.widget.TextView;

final class CategoryRowHolder {
	TextView label;
}
