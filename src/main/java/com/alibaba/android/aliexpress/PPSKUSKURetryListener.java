package com.alibaba.android.aliexpress;

import com.ali.andlabs.uiwidget.OnRetryListener;

final class PPSKUSKURetryListener implements OnRetryListener {

    final PPSKUSKUActivity activity;

    PPSKUSKURetryListener(PPSKUSKUActivity activity) {
        this.activity = activity;
    }

    /**
     * Retry goes through access$300; no state is reset here.
     */
    @Override
    public final void onRetry() {
        PPSKUSKUActivity.access$300(activity);
    }
}
