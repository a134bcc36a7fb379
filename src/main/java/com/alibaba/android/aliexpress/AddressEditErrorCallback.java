/*
 * Failure listener for the address edit task. It gives the edit screen to the shared
 * ExceptionHandler as the context to work in.
 */
package com.alibaba.android.aliexpress;

import com.ali.andlabs.task.DownloadListener;
import com.alibaba.android.aliexpress.error.ExceptionHandler;

final class AddressEditErrorCallback implements DownloadListener {
    final AddressAddActivity activity;

    AddressEditErrorCallback(AddressAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object result) {
        // Sends the async failure to the shared handler; a non-Exception result makes the cast
        // throw.
        ExceptionHandler.INSTANCE.handle(activity, (Exception) result);
    }
}
