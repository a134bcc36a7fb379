/*
 * Hands any exception from registration to the app-wide ExceptionHandler with the registration
 * screen as context.
 */
package com.alibaba.android.aliexpress;

import com.ali.andlabs.task.DownloadListener;
import com.alibaba.android.aliexpress.error.ExceptionHandler;

final class RegisterErrorListener implements DownloadListener {

    final RegisterActivity activity;
    
    RegisterErrorListener(RegisterActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onResult(Object data) {
        Exception e = (Exception) data;
        ExceptionHandler.INSTANCE.handle(activity, e);
    }
}
