/*
 * Refreshes the trade manager list when a broadcast with RECENT_CONTACT_UPDATED_ACTION arrives,
 * such as the one TradeManagerHandler sends after processing polled messages; any other action is
 * ignored.
 */
package com.alibaba.android.aliexpress;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class TradeManagerActionReceiver extends BroadcastReceiver {
    final TradeManagerActivity activity;

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (TradeManagerActivity.RECENT_CONTACT_UPDATED_ACTION.equals(intent.getAction())) {
            activity.refreshList();
        }
    }

    TradeManagerActionReceiver(TradeManagerActivity activity) {
        this.activity = activity;
    }
}
