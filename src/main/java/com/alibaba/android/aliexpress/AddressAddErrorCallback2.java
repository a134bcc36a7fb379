package com.alibaba.android.aliexpress;

import com.ali.andlabs.task.DownloadListener;
import com.alibaba.android.aliexpress.error.ExceptionHandler;

final class AddressAddErrorCallback2 implements DownloadListener {
    final AddressAddActivity activity;

    AddressAddErrorCallback2(AddressAddActivity addressaddactivity) {
        activity = addressaddactivity;
    }

    @Override
    public void onResult(Object result) {
        // Sends the async failure to the shared handler; a non-Exception result makes the cast
        // throw.
        ExceptionHandler.INSTANCE.handle(activity, (Exception) result);
    }
}
