/*
 * Reports a failed recent-items sync through the shared ExceptionHandler, then hides the progress
 * indicator so the screen is not left busy.
 */
package com.alibaba.android.aliexpress;

import com.ali.andlabs.task.DownloadListener;
import com.alibaba.android.aliexpress.error.ExceptionHandler;

/**
 * Failed to sync and save them
 */
final class RecentFailListener implements DownloadListener {

    final RecentListActivity activity;
    
    RecentFailListener(RecentListActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onResult(Object data) {
        Exception e = (Exception) data;
        ExceptionHandler.INSTANCE.handle(activity, e);
        RecentListActivity.hideProgress(activity);
    }
}
