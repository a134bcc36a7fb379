package com.alibaba.android.aliexpress;

import android.view.MenuItem;

import com.alibaba.android.aliexpress.country.ShareHelper;

/**
 * menu item listener that passes the text of the selected message to the
 * share helper
 * 
 */
final class OrderMessageMenuItemListener implements
        MenuItem.OnMenuItemClickListener {

    final OrderMessageActivity activity;

    OrderMessageMenuItemListener(OrderMessageActivity context) {
        this.activity = context;
    }

    /**
     * Shares the seller name, which holds the message text, of the item whose id the adapter
     * returned last. Returning true consumes the click.
     */
    public final boolean onMenuItemClick(MenuItem item) {
        ShareHelper.share(activity, activity.adapter.getSelectedItem()
                .getSeller().getName());
        return true;
    }
}
