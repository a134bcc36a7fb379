/*
 * Click listener that asks the activity to show its DIALOG_QUANTITY dialog through the managed
 * showDialog call.
 */
package com.alibaba.android.aliexpress;

import android.view.View;

final class ShippingPackagingDialogClickListener implements
        View.OnClickListener {
    final ShippingAndPackagingActivity activity;

    ShippingPackagingDialogClickListener(
            ShippingAndPackagingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showDialog(ShippingAndPackagingActivity.DIALOG_QUANTITY);
    }
}
