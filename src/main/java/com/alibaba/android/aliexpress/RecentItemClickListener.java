/*
 * Opens the product detail screen for a tapped recent item, using the item's category value as the
 * product id.
 */
package com.alibaba.android.aliexpress;

import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.alibaba.android.aliexpress.country.ToastHelper;
import com.alibaba.android.aliexpress.model.ProductFilter;

/**
 * Open the product of a clicked recent item
 */
final class RecentItemClickListener implements OnItemClickListener {

    final RecentListActivity activity;
    
    RecentItemClickListener(RecentListActivity activity) {
        this.activity = activity;
    }
    
    public void onItemClick(AdapterView<?> parent, View view,
            int position, long id) {
        // Reads the item through the AdapterView's own adapter so the position matches the row
        // that was tapped.
        Adapter adapter = parent.getAdapter();
        ProductFilter origItem = (ProductFilter) adapter.getItem(position);
        // A null item shows the server-error toast instead of starting the detail screen.
        if (origItem != null) {
            String productId = origItem.getCategory();
            ProductDetailActivity.start(activity, productId);
        } else {
            ToastHelper.show(activity, R.string.server_error);
        }
    }

}
