package com.alibaba.android.aliexpress;

import com.ali.andlabs.task.DownloadListener;
import com.alibaba.android.aliexpress.error.ExceptionHandler;

/**
 * this listener forwards errors of the order message screen to the exception
 * handler
 * 
 */
final class OrderMessageRefreshErrorListener implements DownloadListener {

    final OrderMessageActivity activity;

    OrderMessageRefreshErrorListener(OrderMessageActivity context) {
        this.activity = context;
    }

    /**
     * The result must be an Exception; it is only forwarded to the handler.
     */
    @Override
    public final void onResult(final Object result) {
        ExceptionHandler.handle(activity, (Exception) result);
    }
}
