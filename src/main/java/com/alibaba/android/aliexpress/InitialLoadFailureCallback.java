/*
 * Failure listener for the checkout's address load. It sends the task's exception to the shared
 * handler with the place-order screen as context and leaves addressItem untouched.
 */
package com.alibaba.android.aliexpress;

import com.ali.andlabs.task.DownloadListener;
import com.alibaba.android.aliexpress.error.ExceptionHandler;

/**
 * Reports a failed address load; the user can still pick an address by hand.
 */
final class InitialLoadFailureCallback implements DownloadListener {

    final PlaceOrderActivity activity;

    InitialLoadFailureCallback(PlaceOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Object result) {
        ExceptionHandler.handle(activity, (Exception) result);
    }
}
