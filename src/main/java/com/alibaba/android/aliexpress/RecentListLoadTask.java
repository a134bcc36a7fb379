/*
 * Runs a product search for a comma-separated list of product ids. It reuses the activity's
 * current filter fields, so the rows come back in one request.
 */
package com.alibaba.android.aliexpress;

import com.alibaba.android.aliexpress.buzi.ServiceRegistry;
import com.alibaba.android.aliexpress.error.AppException;

import java.util.concurrent.Callable;

/**
 * Callable to load more items
 */
final class RecentListLoadTask implements Callable {

    final RecentListActivity activity;
    // input
    final String productIds;
    
    RecentListLoadTask(RecentListActivity activity, String productIds) {
        this.activity = activity;
        
        this.productIds = productIds;
    }

    @Override
    public Object call() throws AppException {
        // The last argument is the whole id list as one string, e.g. "A,B,C"; the other parameters
        // come from activity.filter or are null.
        return ServiceRegistry.searchService.searchProducts(null, activity.filter.cityId, 1, activity.filter.channel, activity.filter.regionName, activity.filter.divider, null, null, null, null, productIds);
    }
}
