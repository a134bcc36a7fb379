/*
 * Background callable that fetches the wish list for a given login, sending the account's access
 * token and the adapter's current item count to ItemApiClient.getWishList.
 */
package com.alibaba.android.aliexpress;

import com.alibaba.android.aliexpress.buzi.remote.ItemApiClient;
import com.alibaba.android.aliexpress.error.AppException;
import com.alibaba.android.aliexpress.model.LoginInfo;

import java.util.concurrent.Callable;

final class WishListLoadCallable implements Callable {
    final WishListActivity activity;
    final LoginInfo account;

    @Override
    public final Object call() throws AppException {
        String accessToken = account.getAccessToken();
        // The adapter's count is read when the call runs, not when the task is built.
        return new ItemApiClient().getWishList(accessToken, activity.adapter.getCount());
    }

    WishListLoadCallable(WishListActivity activity, LoginInfo info) {
        this.activity = activity;
        // The login is fixed at construction, unlike the adapter count, so a sign-out in the
        // meantime does not change the token sent.
        account = info;
    }
}
