/*
 * Click handler that OrderMessageActivity.onCreate sets on the title bar's right button. refresh
 * reruns the message load with the refresh error listener.
 */
package com.alibaba.android.aliexpress;

import android.view.View;

/**
 * Reloads the order's messages when the refresh button is clicked.
 */
final class OrderMessageRefreshClickListener implements View.OnClickListener {
    final OrderMessageActivity activity;

    OrderMessageRefreshClickListener(OrderMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.refresh();
    }
}
