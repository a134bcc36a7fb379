package com.alibaba.android.aliexpress;

import android.content.DialogInterface;

/**
 * dismisses the dialog when the user clicks its button
 * 
 */
final class OrderMessageDismissListener implements
        DialogInterface.OnClickListener {
    final OrderMessageActivity activity;

    OrderMessageDismissListener(OrderMessageActivity context) {
        this.activity = context;
    }

    /**
     * Only closes the dialog; the button id is ignored.
     */
    public final void onClick(DialogInterface dialog, final int id) {
        dialog.dismiss();
    }
}
