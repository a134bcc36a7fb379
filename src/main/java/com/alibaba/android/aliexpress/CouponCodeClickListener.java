/*
 * Click handler for the coupon row. showDialog has the activity build the DIALOG_COUPON_CODE
 * dialog on first use, and Android reuses that dialog on later clicks.
 */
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
        activity.showDialog(PlaceOrderActivity.DIALOG_COUPON_CODE);
    }
}
