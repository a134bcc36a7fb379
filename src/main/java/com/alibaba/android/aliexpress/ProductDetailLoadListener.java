/*
 * Receives the parsed product detail and, unless the shared ErrorHandler deals with it as an
 * error, stores it on the activity and refreshes the basic info.
 */
package com.alibaba.android.aliexpress;

import com.ali.andlabs.task.DownloadListener;
import com.alibaba.android.aliexpress.model.ErrorHandler;
import com.alibaba.android.aliexpress.model.SearchResult;

final class ProductDetailLoadListener implements DownloadListener {

    final ProductDetailActivity activity;

    ProductDetailLoadListener(ProductDetailActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onResult(Object data) {
        SearchResult product = (SearchResult) data;
        if (!ErrorHandler.instance.handle(activity, product)) {
            // Stored before the UI update; the click listeners test this field for null to decide
            // whether they may open their screens.
            activity.productDetail = product;

            activity.updateBasicInfo(product);
        }
    }
}
