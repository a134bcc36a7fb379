/*
 * Deletes one saved address on the server when call() runs and returns the address service's reply
 * as the result of the callable.
 */
package com.alibaba.android.aliexpress;

import com.alibaba.android.aliexpress.buzi.ServiceRegistry;
import com.alibaba.android.aliexpress.buzi.SessionManager;
import com.alibaba.android.aliexpress.error.AppException;
import com.alibaba.android.aliexpress.model.LoginInfo;

import java.util.concurrent.Callable;

final class AddressDeleteCallable implements Callable {
    final AddressListActivity activity;
    final int addressId;

    @Override
    public final Object call() throws AppException {
        // The login info is dereferenced at once. If getLoginInfo returns null, the next line
        // throws NullPointerException and nothing is sent.
        LoginInfo loginInfo = SessionManager.getLoginInfo();
        String accessToken = loginInfo.getAccessToken();
        // The access token comes from the login at call time, and addressId is passed through
        // unchanged.
        return ServiceRegistry.addressService.deleteAddress(accessToken, addressId);
    }

    AddressDeleteCallable(AddressListActivity activity, int addressId) {
        this.activity = activity;
        this.addressId = addressId;
    }
}
