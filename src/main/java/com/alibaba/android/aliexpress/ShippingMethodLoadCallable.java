/*
 * Callable that fetches shipping methods for the activity's product id, shipping country and
 * quantity, reading them when call runs. An AppException passes to the caller.
 */
package com.alibaba.android.aliexpress;

import com.alibaba.android.aliexpress.buzi.ServiceRegistry;
import com.alibaba.android.aliexpress.error.AppException;

import java.util.concurrent.Callable;

final class ShippingMethodLoadCallable implements Callable {
    final ShippingMethodActivity activity;

    ShippingMethodLoadCallable(ShippingMethodActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object call() throws AppException {
        return ServiceRegistry.shippingService.getShippingMethods(activity.productId, activity.shippingCountry, activity.quantity);
    }
}
