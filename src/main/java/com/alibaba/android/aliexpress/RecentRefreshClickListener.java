/*
 * Forwards a tap to RecentListActivity.refresh for the owning screen.
 */
package com.alibaba.android.aliexpress;

import android.view.View;
import android.view.View.OnClickListener;

final class RecentRefreshClickListener implements OnClickListener {

    final RecentListActivity activity;

    RecentRefreshClickListener(RecentListActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        RecentListActivity.refresh(activity);
    }

}
