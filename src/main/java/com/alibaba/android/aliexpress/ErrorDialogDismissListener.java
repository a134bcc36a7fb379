/*
 * Closes the failed-send alert when its button is pressed, dismissing the dialog whatever button
 * index is passed.
 */
package com.alibaba.android.aliexpress;

import android.content.DialogInterface;

final class ErrorDialogDismissListener implements
        DialogInterface.OnClickListener {
    final SendMessageResultListener owner;

    ErrorDialogDismissListener(SendMessageResultListener owner) {
        this.owner = owner;
    }

    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
