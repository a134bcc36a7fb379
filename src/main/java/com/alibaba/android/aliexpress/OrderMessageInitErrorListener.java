package com.alibaba.android.aliexpress;

import com.ali.andlabs.task.DownloadListener;
import com.alibaba.android.aliexpress.error.ExceptionHandler;

/**
 * this is callback when some error occured while loading order messages, it
 * forwards the error to the exception handler
 * 
 */
final class OrderMessageInitErrorListener implements DownloadListener {

    final OrderMessageActivity activity;

    OrderMessageInitErrorListener(OrderMessageActivity context) {
        this.activity = context;
    }

    /**
     * The result must be an Exception; any other type fails the cast before the handler is
     * reached.
     */
    @Override
    public final void onResult(final Object result) {
        ExceptionHandler.handle(activity, (Exception) result);
    }
}
