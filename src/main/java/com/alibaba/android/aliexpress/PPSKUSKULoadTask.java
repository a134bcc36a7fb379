/*
 * Loads the price for one SKU key using the product token, stores it on the activity and returns
 * the price calculated for a quantity of 1 to the result listener.
 */
package com.alibaba.android.aliexpress;

import com.alibaba.android.aliexpress.country.PriceCalculator;
import com.alibaba.android.aliexpress.error.AppException;

import java.util.concurrent.Callable;

/**
 * this is a callable to update the price when a different sku is selected
 * 
 * 
 */
final class PPSKUSKULoadTask implements Callable {

    final PPSKUSKUActivity activity;
    final String skuKey;

    PPSKUSKULoadTask(PPSKUSKUActivity activity, String skuKey) {
        this.activity = activity;
        this.skuKey = skuKey;
    }

    public final Object call() throws AppException {
        // If loadSkuPrice throws, the assignment never runs and selectedSkuPrice keeps its earlier
        // value.
        activity.selectedSkuPrice = PPSKUSKUActivity.loadSkuPrice(activity,
                activity.productDetail.getToken(), skuKey);
        return PriceCalculator.calculate(activity.selectedSkuPrice, 1);
    }
}
