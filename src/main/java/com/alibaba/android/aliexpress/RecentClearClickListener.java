/*
 * Wipes the recent-items list: the ids, the rows shown, the stored cache, and then switches the
 * screen to its empty state.
 */
package com.alibaba.android.aliexpress;

import android.view.View;
import android.view.View.OnClickListener;

import com.alibaba.android.aliexpress.buzi.ServiceRegistry;

/**
 * Clear recent items
 */
final class RecentClearClickListener implements OnClickListener {

    final RecentListActivity activity;
    
    RecentClearClickListener(RecentListActivity activity) {
        this.activity = activity;
    }
    
    public void onClick(View v) {
        activity.recentIds.clear();
        // Emptied before showNoMoreResults so the redraw shows no rows.
        activity.adapter.setItems(null);
        // The cache is cleared too, so the items do not come back on the next load.
        ServiceRegistry.createRecentItemCache(activity).clearAll();
        RecentListActivity.showNoMoreResults(activity);
    }

}
