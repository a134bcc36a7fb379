/*
 * Failure listener paired with PlaceOrderCallable. The error object is cast to Exception and
 * passed with the activity to ExceptionHandler.handle; the activity's state is not changed here.
 */
package com.alibaba.android.aliexpress;

import com.ali.andlabs.task.DownloadListener;
import com.alibaba.android.aliexpress.error.ExceptionHandler;

/**
 * Reports an order that could not be sent; the form stays for another try.
 */
final class PlaceOrderFailureCallback implements DownloadListener {

    final PlaceOrderActivity activity;

    PlaceOrderFailureCallback(PlaceOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Object result) {
        ExceptionHandler.handle(activity, (Exception) result);
    }
}
