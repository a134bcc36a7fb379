package com.alibaba.android.aliexpress;

import com.alibaba.android.aliexpress.buzi.ServiceRegistry;
import com.alibaba.android.aliexpress.error.AppException;

import java.util.concurrent.Callable;

/**
 * Fetches best-selling items. An AppException propagates out of call, and
 * BestSellingListCallback casts the result to ArrayList.
 */
final class BestSellingDataCallable implements Callable {
    BestSellingDataCallable(BestSellingActivity activity) {
        super();
        this.activity = activity;
    }

    public final Object call() throws AppException {
        return ServiceRegistry.bestSellingSource.getBestSellingCategories();
    }

    final BestSellingActivity activity;
}
