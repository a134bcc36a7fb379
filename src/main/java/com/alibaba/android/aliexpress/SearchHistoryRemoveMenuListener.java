/*
 * Context-menu action that deletes one keyword from stored history. It then removes the row at the
 * captured position from the activity's suggestions and reapplies that list.
 */
package com.alibaba.android.aliexpress;

import android.view.MenuItem;

import com.alibaba.android.aliexpress.buzi.ServiceRegistry;

final class SearchHistoryRemoveMenuListener implements
        MenuItem.OnMenuItemClickListener {
    final SearchActivity activity;
    final String keyword;
    final int position;

    SearchHistoryRemoveMenuListener(SearchActivity searchactivity,
            String keyword, int position) {
        super();
        activity = searchactivity;
        this.keyword = keyword;
        this.position = position;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuitem) {
        ServiceRegistry.createSearchHistory(activity).removeHistory(keyword);
        // position was fixed when the menu was built. It must still index the same row in
        // suggestions, or a different row is removed or remove throws.
        activity.suggestions.remove(position);
        SearchActivity.applySuggestions(activity, activity.suggestions);
        return true;
    }
}
