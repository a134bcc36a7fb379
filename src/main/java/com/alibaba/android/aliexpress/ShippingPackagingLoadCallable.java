/*
 * Callable that fetches shipping methods for the country at selectedCountryIndex in the activity's
 * countries list, along with product id and quantity.
 */
package com.alibaba.android.aliexpress;

import com.alibaba.android.aliexpress.buzi.ServiceRegistry;
import com.alibaba.android.aliexpress.error.AppException;
import com.alibaba.android.aliexpress.model.PairInfo;

import java.util.concurrent.Callable;

final class ShippingPackagingLoadCallable implements Callable {
    final ShippingAndPackagingActivity activity;

    ShippingPackagingLoadCallable(
            ShippingAndPackagingActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object call() throws AppException {
        // Unlike the ship-to list in the save listener, selectedCountryIndex indexes countries
        // with no offset, so index 0 sends the first PairInfo key.
        return ServiceRegistry.shippingService.getShippingMethods(activity.productId, ((PairInfo)activity.countries.get(activity.selectedCountryIndex)).getKey(), activity.quantity);
    }
}
