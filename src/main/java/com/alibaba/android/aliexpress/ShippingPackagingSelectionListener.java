package com.alibaba.android.aliexpress;

import com.alibaba.android.aliexpress.view.OnSelectListener;

final class ShippingPackagingSelectionListener implements OnSelectListener {
    final ShippingAndPackagingActivity activity;

    ShippingPackagingSelectionListener(ShippingAndPackagingActivity shippingandpackagingactivity) {
        activity = shippingandpackagingactivity;
    }

    @Override
    public void onSelected(int i) {
        // Reselecting the current country is ignored, so loadShippingMethods runs only on a real
        // change.
        if (activity.selectedCountryIndex != i) {
            activity.selectedCountryIndex = i;
            activity.loadShippingMethods();
        }
    }
}
