/*
 * Calls the result screen's goHome and then finishes it, so the payment result is dropped from the
 * back stack.
 */
package com.alibaba.android.aliexpress;

import android.view.View;

/**
 * Leaves the payment result for the Home tab.
 */
final class PaymentResultHomeClickListener implements View.OnClickListener {

    final PaymentResultActivity activity;

    PaymentResultHomeClickListener(PaymentResultActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View v) {
        activity.goHome();
        activity.finish();
    }
}
