package com.alibaba.android.aliexpress;

import com.ali.andlabs.task.DownloadListener;
import com.alibaba.android.aliexpress.error.ExceptionHandler;

/**
 * Passes a failed recent load to the shared exception handler.
 */
final class RecentErrorListener implements DownloadListener {

    final RecentListActivity activity;
    
    RecentErrorListener(RecentListActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onResult(Object data) {
        Exception e = (Exception) data;
        ExceptionHandler.INSTANCE.handle(activity, e);
    }
}
