/*
 * Appends a loaded page of wish list items to the adapter when ErrorHandler.instance.handle
 * returns false. An empty page shows a toast instead of being appended.
 */
package com.alibaba.android.aliexpress;

import com.ali.andlabs.task.DownloadListener;
import com.alibaba.android.aliexpress.model.ErrorHandler;
import com.alibaba.android.aliexpress.model.ListResponse;
import com.alibaba.android.aliexpress.country.ToastHelper;

import java.util.List;

final class WishListLoadCallback implements DownloadListener {
    final WishListActivity activity;

    @Override
    public final void onResult(Object result) {
        ListResponse response = (ListResponse) result;
        if (!ErrorHandler.instance.handle(activity, response)) {
            // Checked before appending: with a total of 20 and 20 already shown the end state
            // appears, but with 10 shown and 10 arriving it does not yet.
            if (response.getTotalCount() - activity.adapter.getCount() == 0) {
                WishListActivity.showNoMoreResults(activity);
            }
            List items = response.getItems();
            if (items.size() == 0) {
                ToastHelper.show(activity, R.string.no_more_results);
            } else {
                activity.adapter.addItems(items);
            }
        }
    }

    WishListLoadCallback(WishListActivity activity) {
        this.activity = activity;
    }
}
