/*
 * Opens the product detail screen for a tapped wish list row. It takes the MediaInfo at the
 * clicked position from the adapter's item list and passes its productId as a string.
 */
package com.alibaba.android.aliexpress;

import android.view.View;
import android.widget.AdapterView;

import com.alibaba.android.aliexpress.model.MediaInfo;

final class WishListItemClickListener implements AdapterView.OnItemClickListener {
    final WishListActivity activity;

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        MediaInfo mediaInfo = (MediaInfo) activity.adapter.getItems().get(position);
        String productId = String.valueOf(mediaInfo.productId);
        ProductDetailActivity.start(activity, productId);
    }

    WishListItemClickListener(WishListActivity activity) {
        this.activity = activity;
    }
}
