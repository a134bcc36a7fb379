/*
 * Holds the views of one address row so AddressListAdapter binds them without repeated lookups.
 */
package com.alibaba.android.aliexpress.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class AddressItemHolder {
	TextView name;
	TextView address;
	TextView province;
	TextView country;
	TextView tel;
	TextView mobile;
	TextView fax;
	ImageView checkImage;
}
