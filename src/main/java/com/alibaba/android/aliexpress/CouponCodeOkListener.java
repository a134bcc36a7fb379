/*
 * OK button of the coupon dialog. It reads the code from the dialog's field and starts the check
 * task; success goes to CouponCheckResultListener and failure to PlaceOrderFailureCallback.
 */
package com.alibaba.android.aliexpress;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

/**
 * Has the server check the entered coupon code; blank input changes nothing.
 */
final class CouponCodeOkListener implements DialogInterface.OnClickListener {

    final PlaceOrderActivity activity;
    final View dialogView;

    CouponCodeOkListener(PlaceOrderActivity activity, View dialogView) {
        this.activity = activity;
        this.dialogView = dialogView;
    }

    public final void onClick(DialogInterface dialog, int which) {
        // The code is trimmed, so "  " counts as blank and " AB12 " is sent as "AB12".
        final String code = ((EditText) dialogView.findViewById(R.id.edit_po_coupon_code)).getText().toString().trim();
        if (code.length() > 0) {
            activity.runTask(new CouponCheckCallable(code), new CouponCheckResultListener(activity, code),
                    new PlaceOrderFailureCallback(activity), true);
        }
    }
}
