/*
 * Re-saves the detail of every recent item and reloads all of them in one search. It returns null
 * when the activity has no result yet. Otherwise it returns a ResultBundle that stays empty if
 * there are no items.
 */
package com.alibaba.android.aliexpress;

import com.alibaba.android.aliexpress.buzi.remote.ProductService;
import com.alibaba.android.aliexpress.buzi.service.SearchService;
import com.alibaba.android.aliexpress.buzi.service.RecentItemStore;
import com.alibaba.android.aliexpress.error.AppException;
import com.alibaba.android.aliexpress.model.ProductFilter;
import com.alibaba.android.aliexpress.model.ResultBundle;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Sync and save them
 */
final class RecentSyncTask implements Callable {

    final RecentListActivity activity;
    // input
    final RecentItemStore store;
    
    RecentSyncTask(RecentListActivity activity, RecentItemStore store) {
        this.activity = activity;
        
        this.store = store;
    }
    
    public Object call() throws AppException {
        ResultBundle result = null;
        if (activity.searchResult != null) {
            int length = activity.searchResult.items.size();
            ArrayList<ProductFilter> list = activity.searchResult.items;
            
            result = new ResultBundle();
            
            @SuppressWarnings("unused")
            SearchService searchService = new SearchService();
            @SuppressWarnings("unused")
            ProductService productService = new ProductService();
            StringBuilder sb = new StringBuilder();
            // Saved from the last row up, so the first row stays newest; the ids keep display order.
            for (int i = length - 1; i >= 0; i--) {
                String productId = list.get(i).getCategory();
                // Inserting at the front while walking backwards keeps display order: ids A, B, C
                // give "C,", then "B,C,", then "A,B,C,".
                sb.insert(0, productId + ",");
                final String url = ProductService.getProductDetailJson(productId);
                // The stored value is the result of getProductDetailJson for the id, keyed by that
                // id.
                store.saveEntry(productId, url);
            }
            
            if (sb.length() > 0) {
                // Every insert ends in a comma, so any non-empty builder has one trailing comma;
                // removing it gives "A,B,C".
                if (sb.charAt(sb.length() - 1) == ',') {
                    sb.deleteCharAt(sb.length() - 1);
                    
                    // query all recent products at once and fill the result
                    SearchService.fillResult(SearchService.buildSearchUrl(null, activity.filter.cityId, 1, activity.filter.channel, activity.filter.regionName, activity.filter.divider, null, null, null, null, sb.toString()), result);
                }
            }
        }
        return result;
    }
}
