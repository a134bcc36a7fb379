package com.alibaba.android.aliexpress;

import com.alibaba.android.aliexpress.buzi.ServiceRegistry;
import com.alibaba.android.aliexpress.error.AppException;

import java.util.concurrent.Callable;

final class AddressListCallable implements Callable {
    final AddressListActivity activity;
    final String accessToken;

    @Override
    public final Object call() throws AppException {
        // Loads the addresses for the access token given at construction. A ResponseParseException
        // goes to the caller of call().
        return ServiceRegistry.addressService.getAddressList(accessToken);
    }

    AddressListCallable(AddressListActivity activity, String accessToken) {
        this.activity = activity;
        this.accessToken = accessToken;
    }
}
