/*
 * Listener for a failed register task: onResult casts the delivered object to Exception and passes
 * it, with the activity, to the shared ExceptionHandler.
 */
package com.alibaba.android.aliexpress;

import com.ali.andlabs.task.DownloadListener;
import com.alibaba.android.aliexpress.error.ExceptionHandler;

final class RegisterErrorCallback implements DownloadListener {

    final RegisterActivity activity;

    RegisterErrorCallback(RegisterActivity registerActivity) {
        activity = registerActivity;
    }

    public void onResult(Object obj) {
        ExceptionHandler.INSTANCE.handle(activity, (Exception)obj);
    }
}
