/*
 * Error listener for AndroidAroundActivity that passes the failure to ExceptionHandler.handle,
 * with the activity as context.
 */
package com.alibaba.android.aliexpress;

import com.ali.andlabs.task.DownloadListener;
import com.alibaba.android.aliexpress.error.ExceptionHandler;

final class AndroidAroundErrorCallback implements DownloadListener {
    AndroidAroundErrorCallback(AndroidAroundActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onResult(Object result) {
        // Class.cast passes a null result through unchanged but throws ClassCastException for a
        // non-Exception.
        ExceptionHandler.handle(this.activity, Exception.class.cast(result));
    }

    final AndroidAroundActivity activity;
}
