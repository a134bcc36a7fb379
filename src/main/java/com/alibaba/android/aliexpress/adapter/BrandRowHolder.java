/*
 * Caches the single label view of a brand row for reuse.
 */
package com.alibaba.android.aliexpress.adapter;

import android.widget.TextView;

final class BrandRowHolder {
	TextView label;
}
