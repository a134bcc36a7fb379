package com.alibaba.android.aliexpress;

import com.ali.andlabs.task.DownloadListener;
import com.alibaba.android.aliexpress.error.ExceptionHandler;

/**
 * Sends an exception result from a wish list request to ExceptionHandler.INSTANCE with the
 * activity as context; the cast throws if the result is not an Exception.
 */
final class WishListErrorCallback implements DownloadListener {
    final WishListActivity activity;

    @Override
    public final void onResult(Object result) {
        ExceptionHandler.INSTANCE.handle(activity, (Exception) result);
    }

    WishListErrorCallback(WishListActivity activity) {
        this.activity = activity;
    }
}
