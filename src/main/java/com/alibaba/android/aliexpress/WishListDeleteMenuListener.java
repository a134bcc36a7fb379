/*
 * Context-menu handler that deletes the selected wish list entry by passing its product id, as
 * text, to WishListActivity.deleteItem, and reports the click as consumed.
 */
package com.alibaba.android.aliexpress;

import android.view.MenuItem;

import com.alibaba.android.aliexpress.model.MediaInfo;

final class WishListDeleteMenuListener implements MenuItem.OnMenuItemClickListener {
    final WishListActivity activity;

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        // The adapter's selected position must be a valid index into its items when the menu item
        // is clicked.
        MediaInfo mediaInfo = (MediaInfo) activity.adapter.getItems().get(activity.adapter.getSelectedPosition());
        // String.valueOf accepts any type; a numeric id of 123 becomes "123".
        WishListActivity.deleteItem(activity, String.valueOf(mediaInfo.productId));
        return true;
    }

    WishListDeleteMenuListener(WishListActivity activity) {
        this.activity = activity;
    }
}
