/*
 * Positive-button listener for the empty-result dialog that ShippingPackagingResultCallback
 * builds. It reaches the activity through that callback instead of holding the activity itself.
 */
package com.alibaba.android.aliexpress;

import android.content.DialogInterface;

final class ShippingPackagingDialogDismissListener implements
        DialogInterface.OnClickListener {

    final ShippingPackagingResultCallback owner;

    ShippingPackagingDialogDismissListener(
            ShippingPackagingResultCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Closes whichever dialog the activity's emptyResultDialog field holds when clicked.
        owner.activity.emptyResultDialog.dismiss();
    }
}
