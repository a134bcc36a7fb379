/*
 * Forwards a failure result, which must be an Exception for the cast to succeed, to
 * ExceptionHandler.INSTANCE using the address list activity as the context.
 */
package com.alibaba.android.aliexpress;

import com.ali.andlabs.task.DownloadListener;
import com.alibaba.android.aliexpress.error.ExceptionHandler;

final class AddressListFailureCallback implements DownloadListener {
    final AddressListActivity activity;

    @Override
    public final void onResult(Object result) {
        ExceptionHandler.INSTANCE.handle(activity, (Exception) result);
    }

    AddressListFailureCallback(AddressListActivity activity) {
        this.activity = activity;
    }
}
