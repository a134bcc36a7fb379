/*
 * Listener for a finished shipping-methods load: it passes the item list to showShippingInfo. When
 * that list is empty, it first builds and shows a cancelable dialog with a single OK button.
 */
package com.alibaba.android.aliexpress;

import android.app.AlertDialog;

import com.ali.andlabs.task.DownloadListener;
import com.alibaba.android.aliexpress.model.ResultList;

final class ShippingPackagingResultCallback implements DownloadListener {
    final ShippingAndPackagingActivity activity;

    ShippingPackagingResultCallback(ShippingAndPackagingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object obj) {
        ResultList shippingmethods = (ResultList) obj;
        // An empty result shows the apology dialog but still falls through, so showShippingInfo
        // also gets the empty list; a null result throws.
        if (shippingmethods.getItems().size() == 0) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle(activity.getResources().getString(R.string.sorry));
            builder.setMessage(activity.getResources().getString(R.string.packaging_error_info));
            builder.setCancelable(true);
            builder.setPositiveButton(activity.getResources().getString(R.string.ok), new ShippingPackagingDialogDismissListener(this));
            // The dialog is stored in the activity field so the OK listener, which holds this
            // callback, can dismiss it. A later empty result overwrites the field.
            activity.emptyResultDialog = builder.create();
            activity.emptyResultDialog.show();
        }
        ShippingAndPackagingActivity.showShippingInfo(activity, shippingmethods.getItems());
    }
}
