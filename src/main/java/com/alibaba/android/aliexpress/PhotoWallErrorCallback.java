/*
 * Failure listener for the photo wall load: the result object is cast to Exception and passed with
 * the activity to ExceptionHandler.handle, so the task must deliver an Exception here.
 */
package com.alibaba.android.aliexpress;

import com.ali.andlabs.task.DownloadListener;
import com.alibaba.android.aliexpress.error.ExceptionHandler;

/**
 * Reports a failed picture load through the shared handler.
 */
final class PhotoWallErrorCallback implements DownloadListener {

    final PhotoWallActivity activity;

    PhotoWallErrorCallback(PhotoWallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object data) {
        ExceptionHandler.handle(activity, (Exception) data);
    }
}
