/*
 * Click handler for one collapsed-mode product cell: on click it opens ProductDetailActivity with
 * the adapter's context and the product's getMaterial value.
 */
package com.alibaba.android.aliexpress.adapter;

import android.view.View;

import com.alibaba.android.aliexpress.ProductDetailActivity;
import com.alibaba.android.aliexpress.model.DetailInfo;

final class RowClickListener implements View.OnClickListener {
	/**
	 * Each bind in getView creates a new listener, so this product is the one the cell showed at
	 * that bind.
	 */
	final DetailInfo item;
	final ProductDetailAdapter adapter;

	RowClickListener(ProductDetailAdapter adapter, DetailInfo item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(final View view) {
		ProductDetailActivity.start(
				this.adapter.context, this.item.getMaterial());

	}
}
