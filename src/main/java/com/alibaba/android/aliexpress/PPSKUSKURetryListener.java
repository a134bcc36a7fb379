package com.alibaba.android.aliexpress;

import com.ali.andlabs.uiwidget.OnValueSelectedListener;

final class PPSKUSKURetryListener implements OnValueSelectedListener {

    final PPSKUSKUActivity activity;

    PPSKUSKURetryListener(PPSKUSKUActivity activity) {
        this.activity = activity;
    }

    /**
     * A picked value goes through onSkuSelectionChanged; no state is reset here.
     */
    @Override
    public final void onValueSelected() {
        PPSKUSKUActivity.onSkuSelectionChanged(activity);
    }
}
