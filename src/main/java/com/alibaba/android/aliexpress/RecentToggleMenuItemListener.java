package com.alibaba.android.aliexpress;

import android.view.MenuItem;
import android.view.MenuItem.OnMenuItemClickListener;

final class RecentToggleMenuItemListener implements OnMenuItemClickListener {

    final RecentListActivity activity;
    
    RecentToggleMenuItemListener(RecentListActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public boolean onMenuItemClick(MenuItem arg0) {
        // Gives the adapter its own current items back, applying setItems to the same list again.
        activity.adapter.setItems(activity.adapter.getItems());
        return true;
    }

}
