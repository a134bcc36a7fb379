/*
 * Dialog button listener that takes the typed quantity and reloads shipping methods with it.
 */
package com.alibaba.android.aliexpress;

import android.content.DialogInterface;
import android.widget.EditText;

final class ShippingPackagingInputDialogListener implements
        DialogInterface.OnClickListener {
    final ShippingAndPackagingActivity activity;
    final EditText input;

    ShippingPackagingInputDialogListener(
            ShippingAndPackagingActivity activity,
            EditText input) {
        this.activity = activity;
        this.input = input;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Blank or whitespace-only input leaves quantity unchanged and loads nothing. Otherwise
        // the trimmed text is stored as a string before the reload, so " 3 " becomes "3".
        if (!"".equals(input.getText().toString().trim())) {
            activity.quantity = input.getText().toString().trim();
            activity.loadShippingMethods();
        }
    }
}
