/*
 * On a submit click, reads the five register fields and checks them in turn. It then dispatches on
 * the activity's regType to the normal or the Facebook confirm path.
 */
package com.alibaba.android.aliexpress;

import android.view.View;

public final class RegisterSubmitClickListener implements View.OnClickListener {

    final RegisterActivity activity;

    public RegisterSubmitClickListener(RegisterActivity registeractivity) {
        activity = registeractivity;
    }

    public void onClick(View view) {
        String emailStr = activity.emailField.getText().toString();
        String firstName = activity.firstNameField.getText().toString();
        String lastName = activity.lastNameField.getText().toString();
        String password = activity.passwordField.getText().toString();
        String confirmPass = activity.confirmPasswordField.getText().toString();
        // The && chain stops at the first check that returns false, so later checks don't run and
        // nothing is submitted.
        if (RegisterActivity.checkEmail(activity, emailStr) && RegisterActivity.checkFirstName(activity, firstName) && RegisterActivity.checkLastName(activity, lastName) && RegisterActivity.checkPasswords(activity, password, confirmPass)) {
            if (activity.regType.equals("normal")) {
                RegisterActivity.confirmRegister(activity, emailStr, firstName, lastName, password, confirmPass);
            } else if (activity.regType.equals("facebook")) {
                RegisterActivity.confirmRegisterWithoutSignIn(activity, emailStr, firstName, lastName, password, confirmPass);
            } else {
                // Any regType other than "normal" or "facebook" throws here. A null regType throws
                // NullPointerException at the first equals.
                throw new RuntimeException("impossible");
            }
        }
    }
}
