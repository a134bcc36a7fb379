/*
 * Click handler that opens the product detail screen for one DetailInfo. It passes the adapter's
 * context and the item's material value to ProductDetailActivity.start.
 */
package com.alibaba.android.aliexpress.adapter;

import android.view.View;

import com.alibaba.android.aliexpress.ProductDetailActivity;
import com.alibaba.android.aliexpress.model.DetailInfo;

final class DetailClickListener implements View.OnClickListener {
    final DetailInfo item;
    final ProductDetailAdapter adapter;

    DetailClickListener(ProductDetailAdapter adapter, DetailInfo item) {
        this.adapter = adapter;
        this.item = item;
    }

    public final void onClick(View view) {
        ProductDetailActivity.start(adapter.context, item.getMaterial());
    }
}
