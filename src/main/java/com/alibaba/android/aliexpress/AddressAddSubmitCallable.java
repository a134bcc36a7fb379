package com.alibaba.android.aliexpress;

import com.alibaba.android.aliexpress.buzi.ServiceRegistry;
import com.alibaba.android.aliexpress.error.AppException;
import com.alibaba.android.aliexpress.model.Address;

import java.util.concurrent.Callable;

/**
 * Saves the address with the given access token through the address service; its result or exception is
 * what call returns or throws.
 */
final class AddressAddSubmitCallable implements Callable {
    final AddressAddActivity activity;
    final String token;
    final Address address;
    AddressAddSubmitCallable(AddressAddActivity activity, String token, Address address) {
        this.activity = activity;
        this.token = token;
        this.address = address;
    }

    @Override
    public Object call() throws AppException {
        return ServiceRegistry.addressService.addAddress(token, address);
    }
}
