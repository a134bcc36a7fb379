/*
 * Caches the single label view of a home row for reuse.
 */
package com.alibaba.android.aliexpress.adapter;

import android.widget.TextView;

final class HomeRowHolder {
	TextView label;
}
