/*
 * Opens the product detail for the recent item currently selected in the list adapter.
 */
package com.alibaba.android.aliexpress;

import android.view.MenuItem;
import android.view.MenuItem.OnMenuItemClickListener;

final class RecentOpenMenuItemListener implements OnMenuItemClickListener {

    final RecentListActivity activity;
    
    RecentOpenMenuItemListener(RecentListActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public boolean onMenuItemClick(MenuItem arg0) {
        // open current product
        String productId = activity.adapter.getSelectedItem().getCategory();
        ProductDetailActivity.start(activity, productId);
        // Returning true marks the menu click as handled.
        return true;
    }

}
