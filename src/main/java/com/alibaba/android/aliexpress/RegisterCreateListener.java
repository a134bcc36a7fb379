/*
 * Positive-button handler for the registration confirmation: it closes the dialog, then hands a
 * RegisterTask to the activity's runTask, with a check listener that receives the e-mail and
 * password and an error listener bound to the same activity.
 */
package com.alibaba.android.aliexpress;

import android.content.DialogInterface;

/**
 * Creates the account from the form, then signs in with it. The last form value is the re-typed password.
 */
final class RegisterCreateListener implements DialogInterface.OnClickListener {
    final RegisterActivity activity;
    final String email;
    final String firstName;
    final String lastName;
    final String password;
    final String confirmPassword;

    RegisterCreateListener(RegisterActivity activity, String email, String firstName, String lastName, String password, String confirmPassword) {
        this.activity = activity;
        this.email = email;
        this.firstName = firstName;
        this.lastName = lastName;
        this.password = password;
        this.confirmPassword = confirmPassword;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // Argument order differs from this constructor: RegisterTask takes the e-mail and password
        // first, then the first and last name, then the re-typed password.
        activity.runTask(new RegisterTask(activity, email, password, firstName, lastName, confirmPassword), new RegisterCheckListener(activity, email, password), new RegisterErrorListener(activity), true);
    }
}
