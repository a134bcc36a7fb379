/*
 * Dialog button handler whose only action is dismiss; no activity method runs, so the partner
 * sign-up form stays open with its input unchanged.
 */
package com.alibaba.android.aliexpress;

import android.content.DialogInterface;

/**
 * Closes the confirmation and stays on the form.
 */
final class RegisterDismissOnlyListener implements DialogInterface.OnClickListener {
    final RegisterActivity activity;

    RegisterDismissOnlyListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
