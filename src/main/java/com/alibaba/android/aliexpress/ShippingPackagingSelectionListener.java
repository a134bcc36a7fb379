package com.alibaba.android.aliexpress;

import com.alibaba.android.aliexpress.view.OnSelectListener;

final class ShippingPackagingSelectionListener implements OnSelectListener {
    final ShippingAndPackagingActivity activity;

    ShippingPackagingSelectionListener(ShippingAndPackagingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelected(int index) {
        // Reselecting the current country is ignored, so loadShippingMethods runs only on a real
        // change.
        if (activity.selectedCountryIndex != index) {
            activity.selectedCountryIndex = index;
            activity.loadShippingMethods();
        }
    }
}
