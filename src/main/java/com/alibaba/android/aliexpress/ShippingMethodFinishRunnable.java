/*
 * Runnable that ends the shipping-method screen with the adapter's selected method. The selection
 * is read when the runnable runs, so a tap made before it fires changes what is returned.
 */
package com.alibaba.android.aliexpress;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.android.aliexpress.model.ContactInfo;

final class ShippingMethodFinishRunnable implements Runnable {
    final ShippingMethodActivity activity;

    ShippingMethodFinishRunnable(ShippingMethodActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The selected ContactInfo goes back under "shippingMethod" with RESULT_OK.
        ContactInfo contactinfo = activity.shippingAdapter.getSelectedMethod();
        Intent intent = new Intent();
        intent.putExtra("shippingMethod", contactinfo);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
