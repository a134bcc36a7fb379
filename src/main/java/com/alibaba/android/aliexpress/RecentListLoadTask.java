package com.alibaba.android.aliexpress;

import com.alibaba.android.aliexpress.buzi.ServiceRegistry;
import com.alibaba.android.aliexpress.error.ResponseParseException;

import java.util.concurrent.Callable;

/**
 * Callable to load more items
 */
final class RecentListLoadTask implements Callable {

    final RecentListActivity activity;
    // input
    final String keyword;
    
    RecentListLoadTask(RecentListActivity activity, String keyword) {
        this.activity = activity;
        
        this.keyword = keyword;
    }

    @Override
    public Object call() throws ResponseParseException {
        // The filter is read when the task runs, not when it is created.
        return ServiceRegistry.searchService.searchProducts(null, activity.filter.category, 1, activity.filter.sortField, activity.filter.sortOrder, activity.filter.region, null, null, null, null, keyword);
    }
}
