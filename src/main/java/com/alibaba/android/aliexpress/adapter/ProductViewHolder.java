/*
 * Caches the five text views and the image of one ProductListAdapter row, so reused rows skip
 * findViewById.
 */
package com.alibaba.android.aliexpress.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class ProductViewHolder {
	TextView titleView;
	TextView priceView;
	TextView unitView;
	TextView minOrderView;
	TextView quantityView;
	ImageView image;
}
