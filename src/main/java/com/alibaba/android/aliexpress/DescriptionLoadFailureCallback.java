/*
 * Failure listener for the description load. The task result is cast to Exception, so any other
 * object passed in makes the cast throw ClassCastException.
 */
package com.alibaba.android.aliexpress;

import com.ali.andlabs.task.DownloadListener;
import com.alibaba.android.aliexpress.error.ExceptionHandler;

/**
 * Reports a failed description load through the shared handler.
 */
final class DescriptionLoadFailureCallback implements DownloadListener {

    final ProductDescriptionActivity activity;

    DescriptionLoadFailureCallback(ProductDescriptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object data) {
        ExceptionHandler.handle(activity, (Exception) data);
    }
}
