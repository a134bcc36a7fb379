/*
 * Context menu handler for RecentListActivity: it removes the adapter's currently selected
 * position from the adapter and returns true so the click counts as consumed.
 */
package com.alibaba.android.aliexpress;

import android.view.MenuItem;
import android.view.MenuItem.OnMenuItemClickListener;

final class RecentDeleteMenuItemListener implements OnMenuItemClickListener {

    final RecentListActivity activity;
    
    RecentDeleteMenuItemListener(RecentListActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public boolean onMenuItemClick(MenuItem arg0) {
        activity.adapter.removeItem(activity.adapter.getSelectedPosition());
        return true;
    }

}
