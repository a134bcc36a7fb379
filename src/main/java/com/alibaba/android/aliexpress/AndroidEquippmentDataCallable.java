/*
 * Background job for AndroidEquippmentActivity whose result is
 * ServiceRegistry.chargerAccessories.getCachedItems(); any exception from it propagates out of
 * call.
 */
package com.alibaba.android.aliexpress;

import com.alibaba.android.aliexpress.buzi.ServiceRegistry;

import java.util.concurrent.Callable;

final class AndroidEquippmentDataCallable implements Callable {
    AndroidEquippmentDataCallable(AndroidEquippmentActivity activity) {
        super();
        this.activity = activity;
    }

    public final Object call() {
        return ServiceRegistry.chargerAccessories.getCachedItems();
    }

    final AndroidEquippmentActivity activity;
}
