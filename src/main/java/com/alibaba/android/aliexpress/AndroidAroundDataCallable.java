/*
 * Background job for AndroidAroundActivity whose result is whatever
 * ServiceRegistry.cachedItems.getCachedItems returns.
 */
package com.alibaba.android.aliexpress;

import com.alibaba.android.aliexpress.buzi.ServiceRegistry;

import java.util.concurrent.Callable;

final class AndroidAroundDataCallable implements Callable {
    AndroidAroundDataCallable(AndroidAroundActivity activity) {
        super();
        this.activity = activity;
    }

    /**
     * Any exception from the registry call propagates out of call.
     */
    public final Object call() {
        return ServiceRegistry.cachedItems.getCachedItems();
    }

    final AndroidAroundActivity activity;
}
