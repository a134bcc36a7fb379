package com.alibaba.android.aliexpress;

import com.ali.andlabs.uiwidget.OnValueSelectedListener;

final class PPSKURetryListener implements OnValueSelectedListener {

    final PPSKUActivity activity;

    PPSKURetryListener(PPSKUActivity context) {
        this.activity = context;
    }

    /**
     * A picked value simply calls the activity's reload.
     */
    @Override
    public final void onValueSelected() {
        activity.reload();
    }
}
