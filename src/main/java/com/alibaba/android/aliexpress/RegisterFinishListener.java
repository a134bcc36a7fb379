/*
 * Dialog button handler: it dismisses the dialog, then finishes RegisterActivity, so the user
 * returns to whatever activity lies beneath it.
 */
package com.alibaba.android.aliexpress;

import android.content.DialogInterface;

/**
 * Leaves the partner sign-up and goes back to sign in.
 */
final class RegisterFinishListener implements DialogInterface.OnClickListener {
    final RegisterActivity activity;

    RegisterFinishListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.finish();
    }
}
