package com.alibaba.android.aliexpress;

import com.alibaba.android.aliexpress.buzi.ServiceRegistry;
import com.alibaba.android.aliexpress.error.AppException;

import java.util.concurrent.Callable;

final class AddressListCallable implements Callable {
    final AddressListActivity activity;
    final String addressId;

    @Override
    public final Object call() throws AppException {
        // Loads the address for the id given at construction. A ResponseParseException goes to the
        // caller of call().
        return ServiceRegistry.addressService.getAddressList(addressId);
    }

    AddressListCallable(AddressListActivity activity, String addressId) {
        this.activity = activity;
        this.addressId = addressId;
    }
}
