package com.alibaba.android.aliexpress;

import com.ali.andlabs.uiwidget.OnRetryListener;

final class PPSKUOptionSelectListener implements OnRetryListener {

    final PPSKUActivity activity;

    PPSKUOptionSelectListener(PPSKUActivity context) {
        this.activity = context;
    }

    /**
     * A newly picked option simply calls the activity's reload.
     */
    @Override
    public final void onRetry() {
        activity.reload();
    }
}
