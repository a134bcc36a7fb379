/*
 * Background step of the description screen. Each call() creates a new ProductService, asks it for
 * the description of the product in the intent's extra, and returns its reply as the task result.
 */
package com.alibaba.android.aliexpress;

import com.alibaba.android.aliexpress.buzi.remote.ProductService;
import com.alibaba.android.aliexpress.error.AppException;

import java.util.concurrent.Callable;

/**
 * Loads the description of the product given by the "productId" extra.
 */
final class DescriptionLoadCallable implements Callable {

    final ProductDescriptionActivity activity;

    DescriptionLoadCallable(ProductDescriptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object call() throws AppException {
        return new ProductService().getProductDescription(activity.getIntent().getStringExtra("productId"));
    }
}
