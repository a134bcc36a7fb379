/*
 * Background callable for the add request: it reads the current session token, then asks
 * ItemApiClient to add productId with the item type "product", returning the client's result
 * unchanged.
 */
package com.alibaba.android.aliexpress;

import com.alibaba.android.aliexpress.buzi.SessionManager;
import com.alibaba.android.aliexpress.buzi.remote.ItemApiClient;
import com.alibaba.android.aliexpress.error.AppException;

import java.util.concurrent.Callable;

/**
 * Adds the shown product to the signed-in user's wish list.
 */
final class WishListAddTask implements Callable {

    final ProductDetailActivity activity;
    // input
    final String productId;

    WishListAddTask(ProductDetailActivity activity, String productId) {
        this.activity = activity;

        this.productId = productId;
    }

    @Override
    public Object call() throws AppException {
        // The token is read when the call runs, so a session that ended meanwhile sends null.
        String accessToken = SessionManager.getInstance().getSessionId();
        // A fresh ItemApiClient is built on each call, and any AppException it throws passes to
        // whoever runs the task.
        return new ItemApiClient().addToWishList(accessToken, productId, "product");
    }
}
