/*
 * First load of the checkout. call() asks the address service for the list using the token the
 * activity holds; a null token is passed on unchanged.
 */
package com.alibaba.android.aliexpress;

import com.alibaba.android.aliexpress.buzi.ServiceRegistry;
import com.alibaba.android.aliexpress.error.AppException;

import java.util.concurrent.Callable;

/**
 * Loads the signed-in user's mailing addresses, the default first, for the checkout's ship-to.
 */
final class InitialLoadCallable implements Callable {

    final PlaceOrderActivity activity;

    InitialLoadCallable(PlaceOrderActivity activity) {
        this.activity = activity;
    }

    /**
     * The activity's access token is set in onAuthenticated.
     */
    public final Object call() throws AppException {
        return ServiceRegistry.addressService.getAddressList(activity.accessToken);
    }
}
