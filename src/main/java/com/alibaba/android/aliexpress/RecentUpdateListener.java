/*
 * Shows the outcome of a recent-items sync. It replaces the list rows with the returned items,
 * then confirms with a toast and hides the progress indicator.
 */
package com.alibaba.android.aliexpress;

import com.ali.andlabs.task.DownloadListener;
import com.alibaba.android.aliexpress.country.ToastHelper;
import com.alibaba.android.aliexpress.model.ResultBundle;

final class RecentUpdateListener implements DownloadListener {

    final RecentListActivity activity;
    
    RecentUpdateListener(RecentListActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onResult(Object data) {
        ResultBundle result = (ResultBundle) data;
        activity.adapter.setItems(result.items);
        
        ToastHelper.show(activity, R.string.toast_update_finished);
        RecentListActivity.hideProgress(activity);
    }

}
