/*
 * Positive-button handler for the partner-profile registration: it closes the confirmation, then
 * hands a FacebookRegisterCall to the activity's runTask, with success and error callbacks bound
 * to the same activity.
 */
package com.alibaba.android.aliexpress;

import android.content.DialogInterface;

/**
 * Creates the account bound to the partner profile; the answer signs the user in. The last form value is the re-typed password.
 */
final class RegisterCreateOnlyListener implements DialogInterface.OnClickListener {
    final RegisterActivity activity;
    final String email;
    final String firstName;
    final String lastName;
    final String password;
    final String confirmPassword;

    RegisterCreateOnlyListener(RegisterActivity activity, String email, String firstName, String lastName, String password, String confirmPassword) {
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
        // Unlike RegisterTask, FacebookRegisterCall takes the fields in this constructor's order:
        // e-mail, first name, last name, password, then the re-typed password.
        activity.runTask(new FacebookRegisterCall(activity, email, firstName, lastName, password, confirmPassword), new RegisterSuccessCallback(activity), new RegisterErrorCallback(activity), true);
    }
}
