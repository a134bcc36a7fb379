/*
 * Tap handler that opens a plain dialog with the agreement title and text resources; the OK button
 * has a null listener, so tapping it only closes the dialog.
 */
package com.alibaba.android.aliexpress;

import android.app.AlertDialog;
import android.view.View;

/**
 * Shows the membership agreement that signing up accepts.
 */
final class RegisterAgreementClickListener implements View.OnClickListener {
    final RegisterActivity activity;

    RegisterAgreementClickListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        new AlertDialog.Builder(activity).setTitle(R.string.account_agreement_title)
                .setMessage(R.string.account_agreement_text).setPositiveButton(android.R.string.ok, null).show();
    }
}
