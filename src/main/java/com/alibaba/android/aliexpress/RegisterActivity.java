/*
 * Collects the details for a new account: email, first and last name, and the password entered
 * twice. It serves either a normal or a Facebook sign-up, chosen by the "regType" extra that the
 * two static starters set. onCreate binds the fields, prefills them from the FacebookUser in
 * Facebook mode, wires the submit button and starts a CountryCodeTask. Each static check method
 * validates one field and returns whether it passed. On failure it shakes the field, shows a toast
 * and focuses the field. The two confirm methods then show a three-button dialog whose listeners
 * create the account, take the alternative path or leave the user on the form.
 */
package com.alibaba.android.aliexpress;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.ali.andlabs.uiwidget.TitleBarActivity;
import com.alibaba.android.aliexpress.country.ToastHelper;
import com.alibaba.android.aliexpress.model.FacebookUser;

import java.util.regex.Pattern;

public class RegisterActivity extends TitleBarActivity {

    public static String defaultRegType = "default";

    private Button registerButton;
    EditText emailField;
    EditText passwordField;
    EditText confirmPasswordField;
    EditText firstNameField;
    EditText lastNameField;
    /**
     * Starts as "US" before CountryCodeTask runs.
     */
    String countryCode = "US";
    /**
     * Set only in Facebook mode and null otherwise.
     */
    FacebookUser facebookUser;
    private TextView addAccountView;
    /**
     * Overwritten in onCreate by the "regType" extra.
     */
    String regType = "normal";

    /**
     * Request code 10000 lets the calling activity pick this screen's result out in its
     * onActivityResult.
     */
    public static void startRegister(Activity context) {
        Intent intent = new Intent(context, RegisterActivity.class);
        intent.putExtra("regType", "normal");
        context.startActivityForResult(intent, 10000);
    }

    /**
     * The user travels as a Serializable under "fbuser" and is read back in onCreate's Facebook
     * branch.
     */
    public static void startFacebookRegister(Activity context, FacebookUser user) {
        Intent intent = new Intent(context, RegisterActivity.class);
        intent.putExtra("regType", "facebook");
        Bundle extras = new Bundle();
        extras.putSerializable("fbuser", user);
        intent.putExtras(extras);
        context.startActivityForResult(intent, 10000);
    }

    /**
     * Shakes the field, shows the error toast, then moves focus to the field so the user lands on
     * the input to correct.
     */
    private void showFieldError(View field, int error) {
        Animation shake = AnimationUtils.loadAnimation(this, R.anim.shake);
        field.startAnimation(shake);
        ToastHelper.show(this, error);
        field.requestFocus();
    }

    /**
     * Asks before the account is created: create, sign in instead or stay on
     * the form.
     */
    final void showConfirmDialog(int title, int message, DialogInterface.OnClickListener create,
                                 DialogInterface.OnClickListener alternative, DialogInterface.OnClickListener stay) {
        // The positive button creates the account, the neutral button signs in and the negative
        // (cancel) button keeps the form open.
        new AlertDialog.Builder(this).setTitle(title).setMessage(message)
                .setPositiveButton(R.string.account_create_ok, create)
                .setNeutralButton(R.string.account_create_signin, alternative)
                .setNegativeButton(android.R.string.cancel, stay).show();
    }

    /**
     * The neutral choice signs in with the same email and password that were typed, through
     * RegisterSignInListener.
     */
    static void confirmRegister(RegisterActivity activity, String email, String firstName, String lastName,
                                String password, String confirmPassword) {
        activity.showConfirmDialog(R.string.account_create_tittle, R.string.account_create_message,
                new RegisterCreateListener(activity, email, firstName, lastName, password, confirmPassword),
                new RegisterSignInListener(activity, email, password), new RegisterDismissListener(activity));
    }

    /**
     * Checks run in order and only the first failure is reported. Whitespace-only input counts as
     * empty, but equals compares the untrimmed strings, so " abc" and "abc" do not match. A
     * mismatch is reported on passwordField.
     */
    static boolean checkPasswords(RegisterActivity activity, String password, String confirmPassword) {
        boolean valid = false;
        if (password != null && password.trim().length() != 0) {
            if (confirmPassword != null && confirmPassword.trim().length() != 0) {
                if (!password.equals(confirmPassword)) {
                    activity.showFieldError(activity.passwordField, R.string.account_alert_password_not_equal);
                } else {
                    valid = true;
                }
            } else {
                activity.showFieldError(activity.confirmPasswordField, R.string.account_alert_password);
            }
        } else {
            activity.showFieldError(activity.passwordField, R.string.account_alert_password);
        }
        return valid;
    }

    static void signIn(RegisterActivity activity, String email, String password) {
        // Delegates to SignInActivity.login with the "normal" login type.
        SignInActivity.login(email, password, activity, "normal");
    }

    /**
     * Same dialog as confirmRegister, but the neutral choice goes to RegisterFinishListener
     * instead of signing in, and creation uses the create-only listener.
     */
    static void confirmRegisterWithoutSignIn(RegisterActivity activity, String email, String firstName, String lastName,
                                             String password, String confirmPassword) {
        activity.showConfirmDialog(R.string.account_create_tittle, R.string.account_create_message,
                new RegisterCreateOnlyListener(activity, email, firstName, lastName, password, confirmPassword),
                new RegisterFinishListener(activity), new RegisterDismissOnlyListener(activity));
    }

    static boolean checkEmail(RegisterActivity activity, String email) {
        boolean valid = false;
        if (email != null && email.trim().length() != 0) {
            if (!Pattern.compile("\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*").matcher(email).matches()) {
                activity.showFieldError(activity.emailField, R.string.account_alert_email_invalid);
            } else {
                valid = true;
            }
        } else {
            activity.showFieldError(activity.emailField, R.string.account_alert_email);
        }
        return valid;
    }

    static boolean checkFirstName(RegisterActivity activity, String firstName) {
        boolean valid = false;
        if (firstName != null && firstName.trim().length() != 0) {
            // Only ASCII letters are accepted, so "Anne-Marie", "Anne Marie" and "José" all fail
            // with the invalid-name error.
            if (!Pattern.compile("^[A-Za-z]+$").matcher(firstName).matches()) {
                activity.showFieldError(activity.firstNameField, R.string.account_alert_firstname_invalid);
            } else {
                valid = true;
            }
        } else {
            activity.showFieldError(activity.firstNameField, R.string.account_alert_firstname);
        }
        return valid;
    }

    static boolean checkLastName(RegisterActivity activity, String lastName) {
        boolean valid = false;
        if (lastName != null && lastName.trim().length() != 0) {
            // Same letters-only rule as checkFirstName, reported on lastNameField.
            if (!Pattern.compile("^[A-Za-z]+$").matcher(lastName).matches()) {
                activity.showFieldError(activity.lastNameField, R.string.account_alert_lastname_invalid);
            } else {
                valid = true;
            }
        } else {
            activity.showFieldError(activity.lastNameField, R.string.account_alert_lastname);
        }
        return valid;
    }

    /**
     * Labels the left button "Cancel" and hides the right button. onCreate calls it twice, and the
     * second call reapplies the same settings.
     */
    private void setupTitle() {
        setTitleText("Register");
        Button leftBack = getLeftButton();
        leftBack.setText("Cancel");
        setRightButtonHidden(true);
    }

    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
        addContentLayout(R.layout.ac_register);
        getContentLayout().setBackgroundResource(R.drawable.stripe_bg);
        addAccountView = (TextView) findViewById(R.id.tv_account_add);
        setupTitle();
        TextView termAgreeTextView = (TextView) findViewById(R.id.tv_account_agreement_term);
        termAgreeTextView.setOnClickListener(new RegisterAgreementClickListener(this));

        emailField = (EditText) findViewById(R.id.editAccountEmail);
        firstNameField = (EditText) findViewById(R.id.editAccountFirstName);
        lastNameField = (EditText) findViewById(R.id.editAccountLastName);
        passwordField = (EditText) findViewById(R.id.editAccountPassword);
        confirmPasswordField = (EditText) findViewById(R.id.editAccountReenterPassword);
        registerButton = (Button) findViewById(R.id.btnRegister);

        // A missing extra or any value other than "normal" or "facebook" throws. The screen must
        // be opened through the two starters or with one of those two values.
        Intent intent = getIntent();
        regType = intent.getStringExtra("regType");
        if (regType == null) {
            throw new RuntimeException("KEY_REG_TYPE is null!");
        } else if (regType.equals("normal")) {
        } else if (regType.equals("facebook")) {
            // The Facebook branch requires the "fbuser" extra. It prefills email and names and
            // focuses the password field, the first field left empty.
            facebookUser = (FacebookUser) getIntent().getExtras().getSerializable("fbuser");
            addAccountView.setText(R.string.account_fb_bind);
            emailField.setText(facebookUser.getEmail());
            firstNameField.setText(facebookUser.getFirstName());
            lastNameField.setText(facebookUser.getLastName());
            passwordField.requestFocus();
        } else {
            throw new RuntimeException("impossible value:" + regType);
        }
        setupTitle();
        registerButton.setOnClickListener(new RegisterSubmitClickListener(this));
        // The task is given this activity and runs with null parameters.
        new CountryCodeTask(this).execute((Object[]) null);
    }
}
