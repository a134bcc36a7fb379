/*
 * Package-private holder whose fields stay null until a caller assigns them after inflating a row.
 */
package com.alibaba.android.aliexpress.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Fields for the text views and image of one wish list row.
 */
final class WishlistItemHolder {
	TextView name;
	TextView newPrice;
	TextView newUnit;
	TextView price;
	TextView unit;
	TextView minOrder;
	ImageView image;
}
