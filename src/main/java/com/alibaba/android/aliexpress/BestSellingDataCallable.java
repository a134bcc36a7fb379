package com.alibaba.android.aliexpress;

import com.alibaba.android.aliexpress.buzi.ServiceRegistry;
import com.alibaba.android.aliexpress.error.ResponseParseException;

import java.util.concurrent.Callable;

/**
 * Fetches best-selling items. A ResponseParseException propagates out of call, and
 * BestSellingListCallback casts the result to ArrayList.
 */
final class BestSellingDataCallable implements Callable {
    BestSellingDataCallable(BestSellingActivity activity) {
        super();
        this.activity = activity;
    }

    public final Object call() throws ResponseParseException {
        return ServiceRegistry.bestSellingService.fetchItems();
    }

    final BestSellingActivity activity;
}
