/*
 * Error listener for AndroidEquippmentActivity's main load that hands the failure to
 * ExceptionHandler.handle with the activity as context.
 */
package com.alibaba.android.aliexpress;

import com.ali.andlabs.task.DownloadListener;
import com.alibaba.android.aliexpress.error.ExceptionHandler;

final class AndroidEquippmentErrorCallback implements DownloadListener {
    AndroidEquippmentErrorCallback(AndroidEquippmentActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onResult(Object result) {
        // A null result passes the cast unchanged; a non-Exception result throws
        // ClassCastException.
        ExceptionHandler.handle(this.activity, Exception.class.cast(result));
    }

    final AndroidEquippmentActivity activity;
}
