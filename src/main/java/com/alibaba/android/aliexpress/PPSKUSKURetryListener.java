package com.alibaba.android.aliexpress;

import com.ali.andlabs.uiwidget.OnRetryListener;

final class PPSKUSKURetryListener implements OnRetryListener {

    final PPSKUSKUActivity activity;

    PPSKUSKURetryListener(PPSKUSKUActivity activity) {
        this.activity = activity;
    }

    /**
     * Retry goes through onSkuSelectionChanged; no state is reset here.
     */
    @Override
    public final void onRetry() {
        PPSKUSKUActivity.onSkuSelectionChanged(activity);
    }
}
