/*
 * Caches the single image view of a suggestion row for reuse.
 */
package com.alibaba.android.aliexpress.adapter;

import android.widget.ImageView;

final class SuggestionHolder {

	ImageView image;
}
