package com.alibaba.android.aliexpress;

import com.alibaba.android.aliexpress.buzi.ServiceRegistry;
import com.alibaba.android.aliexpress.error.AppException;
import com.alibaba.android.aliexpress.model.Address;

import java.util.concurrent.Callable;

final class AddressUpdateCallable implements Callable {
    final AddressListActivity activity;
    final String addressId;
    final Address address;

    @Override
    public final Object call() throws AppException {
        // The id and address captured at construction are sent as they are. A
        // ResponseParseException goes to the caller.
        return ServiceRegistry.addressService.updateAddress(addressId, address);
    }

    AddressUpdateCallable(AddressListActivity activity, String addressId, Address address) {
        this.activity = activity;
        this.addressId = addressId;
        this.address = address;
    }
}
