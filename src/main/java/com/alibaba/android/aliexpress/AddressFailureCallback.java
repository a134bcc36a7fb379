/*
 * Passes a failed request's result, cast to Exception, to ExceptionHandler.INSTANCE with the
 * address list activity as context; a result that is not an Exception makes the cast throw.
 */
package com.alibaba.android.aliexpress;

import com.ali.andlabs.task.DownloadListener;
import com.alibaba.android.aliexpress.error.ExceptionHandler;

final class AddressFailureCallback implements DownloadListener {
    final AddressListActivity activity;

    @Override
    public final void onResult(Object result) {
        ExceptionHandler.INSTANCE.handle(activity, (Exception) result);
    }

    AddressFailureCallback(AddressListActivity activity) {
        this.activity = activity;
    }
}
