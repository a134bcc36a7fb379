package com.alibaba.android.aliexpress;

import com.ali.andlabs.task.DownloadListener;
import com.alibaba.android.aliexpress.error.ExceptionHandler;

/**
 * Passes a failed recent load to the shared exception handler and rolls the page index back, so
 * the next footer tap asks for the same page again.
 */
final class RecentErrorListener implements DownloadListener {

    final RecentListActivity activity;
    
    RecentErrorListener(RecentListActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onResult(Object data) {
        Exception e = (Exception) data;
        --activity.pageIndex;
        ExceptionHandler.INSTANCE.handle(activity, e);
    }
}
