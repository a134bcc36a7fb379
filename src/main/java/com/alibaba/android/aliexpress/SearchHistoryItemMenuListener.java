/*
 * Context-menu action that opens the search list for the keyword captured at construction. It
 * returns true so the click counts as consumed.
 */
package com.alibaba.android.aliexpress;

import android.view.MenuItem;

final class SearchHistoryItemMenuListener implements
        MenuItem.OnMenuItemClickListener {
    final SearchActivity activity;
    final String keyword;

    SearchHistoryItemMenuListener(SearchActivity searchactivity, String string) {
        activity = searchactivity;
        keyword = string;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuitem) {
        SearchListActivity.startSearchList(activity, keyword);
        return true;
    }
}
