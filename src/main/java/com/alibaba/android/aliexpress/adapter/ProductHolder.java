/*
 * Caches the title, subtitle and image views of one product row.
 */
package com.alibaba.android.aliexpress.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class ProductHolder {

	TextView title;
	TextView subtitle;
	ImageView image;

}
