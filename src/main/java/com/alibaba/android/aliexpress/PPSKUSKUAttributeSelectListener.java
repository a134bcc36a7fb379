package com.alibaba.android.aliexpress;

import com.ali.andlabs.uiwidget.OnRetryListener;

final class PPSKUSKUAttributeSelectListener implements OnRetryListener {

    final PPSKUSKUActivity activity;

    PPSKUSKUAttributeSelectListener(PPSKUSKUActivity activity) {
        this.activity = activity;
    }

    /**
     * A newly picked value goes through onSkuSelectionChanged; no state is reset here.
     */
    @Override
    public final void onRetry() {
        PPSKUSKUActivity.onSkuSelectionChanged(activity);
    }
}
