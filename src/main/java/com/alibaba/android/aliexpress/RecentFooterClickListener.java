/*
 * Footer click handler: every tap calls loadNextPage on the owning activity, and the listener
 * keeps no state of its own beyond that reference.
 */
package com.alibaba.android.aliexpress;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * Loads the next page of the recent list on tap.
 */
final class RecentFooterClickListener implements OnClickListener {

    final RecentListActivity activity;
    
    RecentFooterClickListener(RecentListActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        activity.loadNextPage();
    }

    
    
}
