/*
 * Caches the child views of one order list row. Each getter looks up its view in itemView on the
 * first call and returns the stored reference after that.
 */
package com.alibaba.android.aliexpress.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.aliexpress.R;

public final class OrderItemHolder {

	View itemView = null;
	// order id
	TextView orderIdView = null;
	// order amount
	TextView amountView = null;
	// product image
	ImageView imageView = null;
	// product title
	TextView titleView = null;

	public OrderItemHolder(View v) {
		itemView = v;
	}

	public final TextView getOrderIdView() {
		// If the id is missing, findViewById returns null and stays uncached, so the lookup runs
		// again on every call.
		if (orderIdView == null) {
			orderIdView = (TextView) itemView.findViewById(R.id.order_list_item_order_id_value);
		}
		return orderIdView;
	}

	public final TextView getAmountView() {
		if (amountView == null) {
			amountView = (TextView) itemView.findViewById(R.id.order_list_item_amount_value);
		}
		return amountView;
	}

	public final ImageView getImageView() {
		if (imageView == null) {
			imageView = (ImageView) itemView.findViewById(R.id.order_list_item_product_imageview1);
		}
		return imageView;
	}

	public final TextView getTitleView() {
		if (titleView == null) {
			titleView = (TextView) itemView.findViewById(R.id.order_list_item_product_tittle);
		}
		return titleView;
	}
}
