/*
 * Collects card details for one order and submits the payment. The order id arrives in the intent,
 * and once authentication succeeds onAuthenticated loads the order through a background task whose
 * listeners are built on this activity. validateInput checks the form fields. submitPayment sends
 * them as a CardPaymentRequest, together with the device id, amount, contract ids and a
 * fingerprint seed, through a task with its own result and error listeners. onCreate builds that
 * seed from the device id, order id and current time and loads it into a fingerprint page in a
 * WebView. The card fields are cleared on every resume, and the back key asks for confirmation
 * before leaving.
 */
package com.alibaba.android.aliexpress;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ali.andlabs.media.AppUtils;
import com.alibaba.android.aliexpress.buzi.ServiceRegistry;
import com.alibaba.android.aliexpress.country.AssetUtil;
import com.alibaba.android.aliexpress.country.DateUtil;
import com.alibaba.android.aliexpress.country.ToastHelper;
import com.alibaba.android.aliexpress.model.LoginInfo;
import com.alibaba.android.aliexpress.model.CardPaymentRequest;

import java.text.MessageFormat;

public class PaymentActivity extends CommonAuthActivity {
    private static String logTag = "PaymentActivity";
    TextView orderNoText;
    TextView orderTimeText;
    protected String orderTimeValue;
    EditText firstNameEdit;

    ImageView firstNameVerifyIcon;

    EditText lastNameEdit;

    ImageView lastNameVerifyIcon;

    EditText cardNumberEdit;

    ImageView cardNoVerifyIcon;

    /**
     * Sent unchanged as the request's contract ids by submitPayment.
     */
    String[] contractIds;
    EditText expMonthEdit;
    EditText expYearEdit;
    EditText securityCodeEdit;

    Button clearButton;

    /**
     * Static, so all instances share it, and each onCreate replaces it; submitPayment sends the
     * latest value as the session id.
     */
    static String fingerPrintSeed;

    /**
     * Positive dialog buttons use goHomeListener; negative buttons and the OK of the
     * payment-failed dialog use viewOrderListener.
     */
    DialogInterface.OnClickListener goHomeListener = new PaymentGoHomeDialogListener(this);
    DialogInterface.OnClickListener viewOrderListener = new PaymentTabNavigateListener(this);

    /**
     * Whatever title and message are passed, the positive button reads go home and the negative
     * one view order.
     */
    private void showDialog(int title, int content, DialogInterface.OnClickListener clickListener, DialogInterface.OnClickListener viewOrderListener, boolean cancelable) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setTitle(title);
        builder.setMessage(content);
        builder.setPositiveButton(R.string.payment_go_home, clickListener);
        builder.setNegativeButton(R.string.payment_view_order, viewOrderListener);
        builder.setCancelable(cancelable);
        builder.show();
    }

    String orderId;
    TextView orderAmountText;
    /**
     * Shown after "USD $" by showOrderInfo and sent as the payment amount by submitPayment.
     */
    String amount;

    public static void start(Context ctx, String orderId) {
        final Intent intent = new Intent(ctx, PaymentActivity.class);
        intent.putExtra("orderId", orderId);
        ctx.startActivity(intent);
    }

    private void shakeView(View view) {
        view.startAnimation(AnimationUtils.loadAnimation(this, R.anim.shake));
    }

    static void showSorryDialog(PaymentActivity activity, int messageId) {
        // Not cancelable, so the user must choose between going home and viewing the order.
        activity.showDialog(R.string.sorry, messageId, activity.goHomeListener, activity.viewOrderListener, false);
    }

    static void showPaymentFailedDialog(PaymentActivity activity) {
        DialogInterface.OnClickListener listener = activity.viewOrderListener;
        // This dialog offers one button, which goes to the order view, and cannot be dismissed any
        // other way.
        final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(R.string.payment_failed_title);
        builder.setMessage(R.string.payment_failed);
        builder.setPositiveButton(R.string.ok, listener);
        builder.setCancelable(false);
        builder.show();
    }

    static void showOrderInfo(PaymentActivity activity) {
        activity.orderNoText.setText(activity.orderId);
        // orderTimeValue is passed through DateUtil.format for display.
        activity.orderTimeText.setText(DateUtil.format(activity.orderTimeValue));
        activity.orderAmountText.setText("USD $" + activity.amount);
    }

    /**
     * Checks the entered names, card number (length and Luhn checksum),
     * expiration date and security code.
     * 
     * @return true when all input is valid
     */
    static boolean validateInput(PaymentActivity activity) {
        // Checks stop at the first invalid field: that field shakes, a toast names the problem and
        // false is returned, so only one problem is reported at a time.
        String firstName = activity.firstNameEdit.getText().toString().trim();
        String lastName = activity.lastNameEdit.getText().toString().trim();
        if ("".equals(firstName)) {
            activity.shakeView(activity.firstNameEdit);
            ToastHelper.show(activity, R.string.payment_first_name_empty);
            // The marker icon is shown only for the name and card number fields.
            activity.firstNameVerifyIcon.setVisibility(View.VISIBLE);
            return false;
        }
        if ("".equals(lastName)) {
            activity.shakeView(activity.lastNameEdit);
            ToastHelper.show(activity, R.string.payment_last_name_empty);
            activity.lastNameVerifyIcon.setVisibility(View.VISIBLE);
            return false;
        }

        // The number is checked as submitPayment sends it: trimmed, with dashes removed.
        String cardNumber = activity.cardNumberEdit.getText().toString().trim().replace("-", "");
        boolean cardValid;
        // Lengths from 13 to 19 characters go to the checksum; any other non-empty length is a
        // length error.
        if (cardNumber.length() == 0) {
            ToastHelper.show(activity, R.string.payment_input_card_num);
            cardValid = false;
        } else if (cardNumber.length() <= 19 && cardNumber.length() >= 13) {
            // Luhn checksum
            StringBuilder reversed = new StringBuilder(cardNumber).reverse();
            int doubledSum = 0;
            int plainSum = 0;
            // Over the reversed digits, even positions are added as they are and odd positions are
            // doubled, with a two-digit result reduced to its digit sum; 7 doubles to 14 and adds
            // 1+4=5. The number passes when the total is a multiple of 10.
            for (int index = 0; index < reversed.length(); index++) {
                int digit = Integer.parseInt(String.valueOf(reversed.charAt(index)));
                if (index % 2 == 0) {
                    plainSum += digit;
                } else {
                    int doubled = digit * 2;
                    if (doubled >= 10) {
                        doubled = doubled % 10 + doubled / 10;
                    }
                    doubledSum += doubled;
                }
            }
            if ((plainSum + doubledSum) % 10 != 0) {
                ToastHelper.show(activity, R.string.payment_card_num_invalid);
                cardValid = false;
            } else {
                cardValid = true;
            }
        } else {
            ToastHelper.show(activity, R.string.payment_card_num_length_invalid);
            cardValid = false;
        }
        if (!cardValid) {
            activity.shakeView(activity.cardNumberEdit);
            activity.cardNoVerifyIcon.setVisibility(View.VISIBLE);
            return false;
        }

        String month = activity.expMonthEdit.getText().toString().trim();
        String year = activity.expYearEdit.getText().toString();
        if ("".equals(month)) {
            activity.shakeView(activity.expMonthEdit);
            ToastHelper.show(activity, R.string.payment_input_expiration_date_month);
            return false;
        }
        int monthValue = Integer.valueOf(month);
        // Accepts months 1 to 12 only.
        if (monthValue > 12 || monthValue <= 0) {
            activity.shakeView(activity.expMonthEdit);
            ToastHelper.show(activity, R.string.payment_expiration_date_month_invalid);
            return false;
        }
        if ("".equals(year)) {
            activity.shakeView(activity.expYearEdit);
            ToastHelper.show(activity, R.string.payment_input_expiration_date_year);
            return false;
        }
        int yearValue = Integer.valueOf(year);
        // The year is taken as two digits and must lie from 11 to 49: 25 passes, while 10 and 2025
        // fail.
        if (yearValue >= 50 || yearValue < 11) {
            activity.shakeView(activity.expYearEdit);
            ToastHelper.show(activity, R.string.payment_expiration_date_year_invalid);
            return false;
        }

        String securityCode = activity.securityCodeEdit.getText().toString().trim();
        boolean securityCodeValid;
        if ("".equals(securityCode)) {
            ToastHelper.show(activity, R.string.payment_input_security_code);
            securityCodeValid = false;
        } else if (securityCode.length() != 3) {
            ToastHelper.show(activity, R.string.payment_security_code_length);
            securityCodeValid = false;
        } else {
            securityCodeValid = true;
        }
        if (!securityCodeValid) {
            activity.shakeView(activity.securityCodeEdit);
            return false;
        }
        return true;
    }

    static void submitPayment(PaymentActivity activity) {
        // Nothing happens when no user is logged in; the access token and login id come from the
        // current session.
        if (ServiceRegistry.sessionManager.isLoggedIn()) {
            LoginInfo loginInfo = ServiceRegistry.sessionManager.getLoginInfo();
            String accessToken = loginInfo.getAccessToken();
            CardPaymentRequest request = new CardPaymentRequest();
            request.setUmid(AppUtils.getDeviceId(activity));
            request.setContractIds(activity.contractIds);
            request.setPaymentAmount(activity.amount);
            request.setFirstName(activity.firstNameEdit.getText().toString().trim());
            request.setLastName(activity.lastNameEdit.getText().toString().trim());
            // The card number is sent with dashes removed, in the same form validateInput checked.
            request.setCardNo(activity.cardNumberEdit.getText().toString().trim().replace("-", ""));
            request.setSecurityCode(activity.securityCodeEdit.getText().toString().trim());
            request.setExpMonth(activity.expMonthEdit.getText().toString().trim());
            request.setExpYear(activity.expYearEdit.getText().toString().trim());
            // The seed built in onCreate goes out as the session id, the same value written into
            // the page loaded in the WebView.
            request.setSessionId(fingerPrintSeed);
            request.setLoginId(loginInfo.getLoginId());
            // Runs the check behind a waiting message; the outcome goes to the validation and
            // error listeners.
            activity.runTask(R.string.payment_please_wait, R.string.payment_paying, new PaymentCheckCallable(activity, request, accessToken),
                    new PaymentValidationListener(activity), new PaymentErrorListener(activity));
        }
    }

    @Override
    protected final void onAuthenticated(Object data) {
        final String accessToken = ((LoginInfo) data).getAccessToken();

        final String id = this.orderId;
        // Loads the order in the background behind a progress message, using the access token from
        // the login data.
        com.ali.andlabs.task.TaskExecutor.execute(this, R.string.payment_please_wait, R.string.payment_check_availability, new PaymentLoadCallable(this, id, accessToken), new PaymentLoadResultListener(this), new PaymentLoadErrorListener(this), false);
    }

    @Override
    protected final void onLoginCancelled() {
        // The payment screen cannot proceed without a login, so it closes.
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.orderId = getIntent().getStringExtra("orderId");
        String deviceId = AppUtils.getDeviceId(this);
        // With no device id the seed is empty; otherwise it is "deviceId,orderId,timeMillis", so
        // each creation gets a new value.
        fingerPrintSeed = deviceId == null ? "" : deviceId + "," + this.orderId + "," + System.currentTimeMillis();
        addContentLayout(R.layout.ac_payment);
        final Resources res = getResources();
        setTitleText(res.getString(R.string.payment_title));

        orderNoText = (TextView) findViewById(R.id.tvOrderNo);
        orderTimeText = (TextView) findViewById(R.id.tvOrderTime);
        firstNameEdit = (EditText) findViewById(R.id.etFirstName);
        lastNameEdit = (EditText) findViewById(R.id.etLastName);
        cardNumberEdit = (EditText) findViewById(R.id.etCardNo);
        expMonthEdit = (EditText) findViewById(R.id.etExpDateMonth);
        expYearEdit = (EditText) findViewById(R.id.etExpDateYear);
        securityCodeEdit = (EditText) findViewById(R.id.etSecCode);
        clearButton = (Button) findViewById(R.id.btnClear);
        orderAmountText = (TextView) findViewById(R.id.textViewOrderAmount);
        cardNoVerifyIcon = (ImageView) findViewById(R.id.ivCardNoVerify);
        firstNameVerifyIcon = (ImageView) findViewById(R.id.ivFirstNameVerify);
        lastNameVerifyIcon = (ImageView) findViewById(R.id.ivLastNameVerify);
        firstNameEdit.addTextChangedListener(new PaymentImageHideWatcher(this, firstNameVerifyIcon));
        lastNameEdit.addTextChangedListener(new PaymentImageHideWatcher(this, lastNameVerifyIcon));
        cardNumberEdit.addTextChangedListener(new PaymentCardNumberWatcher(this));
        clearButton.setOnClickListener(new PaymentClearClickListener(this));
        ((Button) findViewById(R.id.payBtn)).setOnClickListener(new PaymentSubmitClickListener(this));
        // The asset text is used as a MessageFormat pattern, and the seed fills placeholders 0 to
        // 3.
        final String fingerPrint = MessageFormat.format(AssetUtil.readAsset(this, "risk_finger_print.html"), new Object[]{fingerPrintSeed, fingerPrintSeed, fingerPrintSeed, fingerPrintSeed});
        final WebView webView = (WebView)this.findViewById(R.id.webView);
        // JavaScript is enabled so that the loaded page's scripts run.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadData(fingerPrint, "text/html", "UTF-8");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back event is intercepted, so a held key does not stack dialogs; this
        // dialog can be cancelled to stay on the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            showDialog(R.string.payment_back_comfirm_title, R.string.payment_back_comfirm_content, goHomeListener, viewOrderListener, true);
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every resume wipes the card, name and date fields, so entered details do not survive
        // leaving the screen.
        cardNumberEdit.setText("");
        expMonthEdit.setText("");
        expYearEdit.setText("");
        firstNameEdit.setText("");
        lastNameEdit.setText("");
        securityCodeEdit.setText("");
    }

}
