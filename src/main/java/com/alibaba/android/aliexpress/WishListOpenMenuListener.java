/*
 * Context-menu handler that opens ProductDetailActivity for the adapter's selected wish list
 * entry, identified by its product id turned into a string.
 */
package com.alibaba.android.aliexpress;

import android.view.MenuItem;

import com.alibaba.android.aliexpress.model.MediaInfo;

final class WishListOpenMenuListener implements MenuItem.OnMenuItemClickListener {
    final WishListActivity activity;

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        // Opens the adapter's selected item and always returns true, which consumes the menu click.
        MediaInfo mediaInfo = activity.adapter.getSelectedItem();
        String productId = String.valueOf(mediaInfo.productId);
        ProductDetailActivity.start(activity, productId);
        return true;
    }

    WishListOpenMenuListener(WishListActivity activity) {
        this.activity = activity;
    }
}
