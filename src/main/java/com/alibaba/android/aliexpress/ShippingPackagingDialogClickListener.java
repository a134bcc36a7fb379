package com.alibaba.android.aliexpress;

import android.view.View;

final class ShippingPackagingDialogClickListener implements
        View.OnClickListener {
    final ShippingAndPackagingActivity activity;

    ShippingPackagingDialogClickListener(
            ShippingAndPackagingActivity shippingandpackagingactivity) {
        activity = shippingandpackagingactivity;
    }

    @Override
    public void onClick(View viewparam) {
        // Id 1 is resolved by the activity's onCreateDialog; the ids must agree.
        activity.showDialog(1);
    }
}
