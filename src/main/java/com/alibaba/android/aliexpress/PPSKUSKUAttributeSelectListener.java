/*
 * Forwards each attribute value picked on PPSKUSKUActivity to its static onSkuSelectionChanged.
 * The activity passed in at construction is the one that gets handled.
 */
package com.alibaba.android.aliexpress;

import com.ali.andlabs.uiwidget.OnValueSelectedListener;

final class PPSKUSKUAttributeSelectListener implements OnValueSelectedListener {

    final PPSKUSKUActivity activity;

    PPSKUSKUAttributeSelectListener(PPSKUSKUActivity activity) {
        this.activity = activity;
    }

    /**
     * A newly picked value goes through onSkuSelectionChanged; no state is reset here.
     */
    @Override
    public final void onValueSelected() {
        PPSKUSKUActivity.onSkuSelectionChanged(activity);
    }
}
