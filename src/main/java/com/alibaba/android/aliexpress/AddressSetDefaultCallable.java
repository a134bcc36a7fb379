package com.alibaba.android.aliexpress;

import com.alibaba.android.aliexpress.buzi.api.AddressService;
import com.alibaba.android.aliexpress.buzi.SessionManager;
import com.alibaba.android.aliexpress.error.ResponseParseException;
import com.alibaba.android.aliexpress.model.LoginInfo;

import java.util.concurrent.Callable;

final class AddressSetDefaultCallable implements Callable {
    final AddressListActivity activity;
    final int index;

    @Override
    public final Object call() throws ResponseParseException {
        LoginInfo loginInfo = SessionManager.getLoginInfo();
        String accessToken = loginInfo.getAccessToken();
        // The access token comes from the login at call time, and index is passed through
        // unchanged.
        return AddressService.setDefault(accessToken, index);
    }

    AddressSetDefaultCallable(AddressListActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }
}
