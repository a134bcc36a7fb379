package com.alibaba.android.aliexpress;

import android.view.View;

/**
 * this is the callback of clicking the confirm button
 * 
 */
final class PPSKUConfirmClickListener implements View.OnClickListener {

    final PPSKUActivity activity;

    PPSKUConfirmClickListener(PPSKUActivity context) {
        this.activity = context;
    }

    /**
     * Forwards every click straight to placeOrder without checking the input.
     */
    public final void onClick(View v) {
        activity.placeOrder();
    }
}
