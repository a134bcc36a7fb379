/*
 * Appends a loaded page of recent items to the activity's running result and redraws the list. A
 * null page shows a server-error toast and leaves the list unchanged.
 */
package com.alibaba.android.aliexpress;

import com.ali.andlabs.task.DownloadListener;
import com.alibaba.android.aliexpress.country.ToastHelper;
import com.alibaba.android.aliexpress.model.ResultBundle;

final class RecentPageLoadListener implements DownloadListener {

    final RecentListActivity activity;
    
    RecentPageLoadListener(RecentListActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onResult(Object data) {
        ResultBundle resultBundle = (ResultBundle) data;
        if (resultBundle == null) {
            ToastHelper.show(activity, R.string.server_error);
        } else {
            activity.searchResult.items.addAll(resultBundle.items);
            // totalCount grows by each page's count, e.g. 10 then 7 gives 17.
            activity.searchResult.totalCount += resultBundle.totalCount;
            activity.adapter.setItems(activity.searchResult.items);
        } 
    }

}
