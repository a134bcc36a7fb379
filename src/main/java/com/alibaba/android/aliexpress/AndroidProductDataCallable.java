/*
 * Background job for AndroidProductActivity whose result is
 * ServiceRegistry.androidAccessories.getCachedItems(); any exception from it propagates out of
 * call.
 */
package com.alibaba.android.aliexpress;

import com.alibaba.android.aliexpress.buzi.ServiceRegistry;

import java.util.concurrent.Callable;

final class AndroidProductDataCallable implements Callable {
    AndroidProductDataCallable(AndroidProductActivity activity) {
        super();
        this.activity = activity;
    }

    public final Object call() {
        return ServiceRegistry.androidAccessories.getCachedItems();
    }

    final AndroidProductActivity activity;
}
