package com.alibaba.android.aliexpress;

import com.alibaba.android.aliexpress.buzi.ServiceRegistry;
import com.alibaba.android.aliexpress.error.AppException;
import com.alibaba.android.aliexpress.model.Address;

import java.util.concurrent.Callable;

/**
 * Saves the address under the given name through the address service; its result or exception is
 * what call returns or throws.
 */
final class AddressAddSubmitCallable implements Callable {
    final AddressAddActivity activity;
    final String name;
    final Address address;
    AddressAddSubmitCallable(AddressAddActivity addressaddactivity, String s, Address address) {
        activity = addressaddactivity;
        this.name = s;
        this.address = address;
    }

    @Override
    public Object call() throws AppException {
        return ServiceRegistry.addressService.addAddress(name, address);
    }
}
