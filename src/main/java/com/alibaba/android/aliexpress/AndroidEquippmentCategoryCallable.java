/*
 * Background job for AndroidEquippmentActivity whose result is
 * ServiceRegistry.phoneCases.getCachedItems(); any exception from it propagates out of call.
 */
package com.alibaba.android.aliexpress;

import com.alibaba.android.aliexpress.buzi.ServiceRegistry;

import java.util.concurrent.Callable;

final class AndroidEquippmentCategoryCallable implements Callable {
    AndroidEquippmentCategoryCallable(AndroidEquippmentActivity activity) {
        super();
        this.activity = activity;
    }

    public final Object call() {
        return ServiceRegistry.phoneCases.getCachedItems();
    }

    final AndroidEquippmentActivity activity;
}
