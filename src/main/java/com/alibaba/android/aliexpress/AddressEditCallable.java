/*
 * Saves an edited address. The token and the address are fixed at construction, and call() passes
 * both to the address service and returns its reply as the task result.
 */
package com.alibaba.android.aliexpress;

import com.alibaba.android.aliexpress.buzi.ServiceRegistry;
import com.alibaba.android.aliexpress.error.AppException;
import com.alibaba.android.aliexpress.model.Address;

import java.util.concurrent.Callable;

/**
 * Sends the edited address, with the signed-in user's access token, to the edit endpoint.
 */
final class AddressEditCallable implements Callable {
    final AddressAddActivity activity;
    final String token;
    final Address address;

    AddressEditCallable(AddressAddActivity activity, String token, Address address) {
        this.activity = activity;
        this.token = token;
        this.address = address;
    }

    @Override
    public Object call() throws AppException {
        return ServiceRegistry.addressService.updateAddress(token, address);
    }
}
