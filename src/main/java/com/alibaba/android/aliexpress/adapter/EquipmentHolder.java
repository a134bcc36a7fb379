/*
 * Caches the title and image views of one equipment row.
 */
package com.alibaba.android.aliexpress.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class EquipmentHolder {

	TextView title;

	ImageView image;

}
