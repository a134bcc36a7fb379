/*
 * Listener for a failed shipping-methods load: it casts the result to Exception and hands it, with
 * the activity, to the shared ExceptionHandler.
 */
package com.alibaba.android.aliexpress;

import com.ali.andlabs.task.DownloadListener;
import com.alibaba.android.aliexpress.error.ExceptionHandler;

final class ShippingPackagingErrorCallback implements DownloadListener {
    final ShippingAndPackagingActivity activity;

    ShippingPackagingErrorCallback(
            ShippingAndPackagingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object obj) {
        ExceptionHandler.INSTANCE.handle(activity, (Exception) obj);
    }
}
