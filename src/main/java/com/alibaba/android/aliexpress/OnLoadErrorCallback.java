package com.alibaba.android.aliexpress;

import com.ali.andlabs.task.DownloadListener;
import com.alibaba.android.aliexpress.error.ExceptionHandler;

/**
 * Reports a failed picture load through the shared handler.
 */
final class OnLoadErrorCallback implements DownloadListener {

    final PhotoWallActivity activity;

    OnLoadErrorCallback(PhotoWallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object data) {
        ExceptionHandler.handle(activity, (Exception) data);
    }
}
