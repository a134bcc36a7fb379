package com.alibaba.android.aliexpress;

import com.alibaba.android.aliexpress.buzi.ServiceRegistry;
import com.alibaba.android.aliexpress.buzi.SessionManager;
import com.alibaba.android.aliexpress.error.AppException;
import com.alibaba.android.aliexpress.model.LoginInfo;

import java.util.concurrent.Callable;

final class AddressSetDefaultCallable implements Callable {
    final AddressListActivity activity;
    final int index;

    @Override
    public final Object call() throws AppException {
        LoginInfo loginInfo = SessionManager.getLoginInfo();
        String accessToken = loginInfo.getAccessToken();
        // The access token comes from the login at call time, and index is passed through
        // unchanged.
        return ServiceRegistry.addressService.deleteAddress(accessToken, index);
    }

    AddressSetDefaultCallable(AddressListActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }
}
