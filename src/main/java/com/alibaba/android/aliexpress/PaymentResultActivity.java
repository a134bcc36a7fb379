/*
 * Shows the payment success screen with buttons leading home and to the order view, and makes the
 * back key go home.
 */
package com.alibaba.android.aliexpress;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;

import com.ali.andlabs.uiwidget.TitleBarActivity;

/**
 * Payment Result Activity
 */

public class PaymentResultActivity extends TitleBarActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        addContentLayout(R.layout.ac_payment_result);
        final Resources res = getResources();
        setTitleText(res.getString(R.string.payment_success_title));
        Button buttonHome = (Button)findViewById(R.id.buttonHome);
        Button buttonOrder = (Button)findViewById(R.id.buttonOrder);
        // Each button's listener is built on this activity.
        buttonHome.setOnClickListener(new PaymentResultHomeClickListener(this));
        buttonOrder.setOnClickListener(new PaymentResultOrderClickListener(this));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back goes home and finishes this screen, and the event is still passed on to the
            // default handling.
            goHome();
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }
}
