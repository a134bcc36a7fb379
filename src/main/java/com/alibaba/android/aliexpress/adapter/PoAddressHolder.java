package com.alibaba.android.aliexpress.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Fields for the text views and image of one address row.
 */
final class PoAddressHolder {
	TextView name;
	TextView address;
	TextView province;
	TextView country;
	TextView tel;
	TextView mobile;
	ImageView image;
}
