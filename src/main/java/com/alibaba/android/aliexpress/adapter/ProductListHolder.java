/*
 * Holds the views of one product list row: name, price, order details, shipping, image.
 */
package com.alibaba.android.aliexpress.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class ProductListHolder {

	TextView name;
	TextView price;
	TextView minOrder;
	TextView unit;
	TextView minOrderLabel;
	TextView orders;
	TextView freeShipping;
	ImageView image;
}
