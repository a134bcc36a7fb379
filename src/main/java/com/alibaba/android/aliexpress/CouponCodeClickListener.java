package com.alibaba.android.aliexpress;

import android.view.View;

/**
 * Opens the dialog where the user enters a coupon code.
 */
final class CouponCodeClickListener implements View.OnClickListener {

    final PlaceOrderActivity activity;

    CouponCodeClickListener(PlaceOrderActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View v) {
        // Id 1 is DIALOG_COUPON_CODE, built by the activity's onCreateDialog.
        activity.showDialog(1);
    }
}
