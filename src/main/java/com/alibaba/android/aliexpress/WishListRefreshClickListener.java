/*
 * Reloads the wish list from scratch on click when the user is logged in. It clears the adapter,
 * loads with the current login info and shows the load-more control; when the user is logged out,
 * the click does nothing.
 */
package com.alibaba.android.aliexpress;

import android.view.View;

import com.alibaba.android.aliexpress.buzi.SessionManager;

final class WishListRefreshClickListener implements View.OnClickListener {
    final WishListActivity activity;

    @Override
    public final void onClick(View v) {
        if (SessionManager.isLoggedIn()) {
            activity.adapter.clear();
            activity.loadItems(SessionManager.getLoginInfo());
            WishListActivity.showLoadMore(activity);
        }
    }

    WishListRefreshClickListener(WishListActivity activity) {
        this.activity = activity;
    }
}
