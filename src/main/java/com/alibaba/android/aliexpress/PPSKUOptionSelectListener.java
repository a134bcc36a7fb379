/*
 * Relays each change of PPSKUActivity's option selection to that activity's reload, which reads
 * the checked index and works the quantity through again.
 */
package com.alibaba.android.aliexpress;

import com.ali.andlabs.uiwidget.OnValueSelectedListener;

final class PPSKUOptionSelectListener implements OnValueSelectedListener {

    final PPSKUActivity activity;

    PPSKUOptionSelectListener(PPSKUActivity context) {
        this.activity = context;
    }

    /**
     * A newly picked option simply calls the activity's reload.
     */
    @Override
    public final void onValueSelected() {
        activity.reload();
    }
}
