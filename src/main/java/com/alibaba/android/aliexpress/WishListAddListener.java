/*
 * Download listener for the wish list add request: data is cast to BaseResult without a check, and
 * the toast uses the product detail activity given at construction.
 */
package com.alibaba.android.aliexpress;

import com.ali.andlabs.task.DownloadListener;
import com.alibaba.android.aliexpress.country.ToastHelper;
import com.alibaba.android.aliexpress.model.BaseResult;
import com.alibaba.android.aliexpress.model.ErrorHandler;

/**
 * Confirms the wish list addition unless the error handler takes the result.
 */
final class WishListAddListener implements DownloadListener {

    final ProductDetailActivity activity;

    WishListAddListener(ProductDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object data) {
        if (!ErrorHandler.instance.handle(activity, (BaseResult) data)) {
            ToastHelper.show(activity, R.string.product_detail_wishlist_added);
        }
    }
}
