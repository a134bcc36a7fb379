/*
 * Background callable for removing one product from the wish list: the current login's access
 * token and productId go to ItemApiClient.removeFromWishList with the type "product".
 */
package com.alibaba.android.aliexpress;

import com.alibaba.android.aliexpress.buzi.SessionManager;
import com.alibaba.android.aliexpress.buzi.remote.ItemApiClient;
import com.alibaba.android.aliexpress.error.AppException;
import com.alibaba.android.aliexpress.model.LoginInfo;

import java.util.concurrent.Callable;

final class WishListDeleteCallable implements Callable {
    final WishListActivity activity;
    final String productId;

    @Override
    public final Object call() throws AppException {
        // The login is read when the call runs, not when the task is built. An
        // AppException goes to the caller.
        LoginInfo loginInfo = SessionManager.getLoginInfo();
        String accessToken = loginInfo.getAccessToken();
        return new ItemApiClient().removeFromWishList(accessToken, productId, "product");
    }

    WishListDeleteCallable(WishListActivity activity, String productId) {
        this.activity = activity;
        this.productId = productId;
    }
}
