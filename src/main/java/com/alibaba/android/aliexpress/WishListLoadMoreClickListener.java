/*
 * Load-more button handler that asks the activity for more wish list items, using the login that
 * SessionManager holds at click time.
 */
package com.alibaba.android.aliexpress;

import android.view.View;

import com.alibaba.android.aliexpress.buzi.SessionManager;

final class WishListLoadMoreClickListener implements View.OnClickListener {
    final WishListActivity activity;

    @Override
    public final void onClick(View v) {
        // A logged-out click does nothing. A logged-in click loads items without clearing the
        // adapter.
        if (SessionManager.isLoggedIn()) {
            activity.loadItems(SessionManager.getLoginInfo());
        }
    }

    WishListLoadMoreClickListener(WishListActivity activity) {
        this.activity = activity;
    }
}
