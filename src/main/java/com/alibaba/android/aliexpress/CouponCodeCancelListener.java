/*
 * Cancel button of the coupon dialog. It resets the fields that CouponCheckResultListener sets,
 * except couponValue and couponMinOrder, which keep their last values.
 */
package com.alibaba.android.aliexpress;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

/**
 * Withdraws the coupon: the entered code is cleared and the totals go back to no discount.
 */
final class CouponCodeCancelListener implements DialogInterface.OnClickListener {

    final PlaceOrderActivity activity;
    final View dialogView;

    CouponCodeCancelListener(PlaceOrderActivity activity, View dialogView) {
        this.activity = activity;
        this.dialogView = dialogView;
    }

    public final void onClick(DialogInterface dialog, int which) {
        ((EditText) dialogView.findViewById(R.id.edit_po_coupon_code)).setText("");
        activity.couponCode = null;
        activity.couponInvalid = false;
        activity.couponValueLayout.setVisibility(View.GONE);
        // Recomputed last, after every coupon field is reset, so the totals reflect no coupon.
        activity.updateTotals();
    }
}
