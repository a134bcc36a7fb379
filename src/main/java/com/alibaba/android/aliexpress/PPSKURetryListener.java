package com.alibaba.android.aliexpress;

import com.ali.andlabs.uiwidget.OnRetryListener;

final class PPSKURetryListener implements OnRetryListener {

    final PPSKUActivity activity;

    PPSKURetryListener(PPSKUActivity context) {
        this.activity = context;
    }

    /**
     * Retry simply calls the activity's reload.
     */
    @Override
    public final void onRetry() {
        activity.reload();
    }
}
