/*
 * Dialog button handler that closes the dialog and passes the e-mail and password to the static
 * RegisterActivity.signIn.
 */
package com.alibaba.android.aliexpress;

import android.content.DialogInterface;

/**
 * For a user who already has the account: signs in with the typed e-mail and password instead.
 */
final class RegisterSignInListener implements DialogInterface.OnClickListener {
    final RegisterActivity activity;
    final String email;
    final String password;

    RegisterSignInListener(RegisterActivity activity, String email, String password) {
        this.activity = activity;
        // Both values are captured when the dialog is built, so later edits to the form fields do
        // not change what is sent.
        this.email = email;
        this.password = password;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        RegisterActivity.signIn(activity, email, password);
    }
}
