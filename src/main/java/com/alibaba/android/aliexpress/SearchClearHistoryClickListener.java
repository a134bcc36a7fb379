/*
 * On click, clears the stored search history and then applies a new empty suggestion list. The
 * screen then shows nothing instead of the history rows it held before.
 */
package com.alibaba.android.aliexpress;

import android.view.View;

import com.alibaba.android.aliexpress.buzi.ServiceRegistry;

import java.util.ArrayList;

final class SearchClearHistoryClickListener implements View.OnClickListener {
    final SearchActivity activity;

    SearchClearHistoryClickListener(SearchActivity searchactivity) {
        activity = searchactivity;
    }

    @Override
    public void onClick(View view) {
        ServiceRegistry.createSearchHistory(activity).clearHistory();
        SearchActivity.applySuggestions(activity, new ArrayList(0));
    }
}
