package com.alibaba.android.aliexpress;

import android.view.View;

/**
 * this is the handler when user click the confirm button in pp sku page
 * 
 */
final class PPSKUSKUConfirmClickListener implements View.OnClickListener {

    final PPSKUSKUActivity activity;

    PPSKUSKUConfirmClickListener(PPSKUSKUActivity activity) {
        this.activity = activity;
    }

    /**
     * Forwards every click to placeOrder; the clicked view is ignored.
     */
    public final void onClick(View v) {
        activity.placeOrder();
    }
}
