package com.alibaba.android.aliexpress;

import com.alibaba.android.aliexpress.buzi.ServiceRegistry;
import com.alibaba.android.aliexpress.error.AppException;
import com.alibaba.android.aliexpress.model.Address;

import java.util.concurrent.Callable;

final class AddressUpdateCallable implements Callable {
    final AddressListActivity activity;
    final String token;
    final Address address;

    @Override
    public final Object call() throws AppException {
        // The token and address captured at construction are sent as they are. A
        // ResponseParseException goes to the caller.
        return ServiceRegistry.addressService.updateAddress(token, address);
    }

    AddressUpdateCallable(AddressListActivity activity, String token, Address address) {
        this.activity = activity;
        this.token = token;
        this.address = address;
    }
}
