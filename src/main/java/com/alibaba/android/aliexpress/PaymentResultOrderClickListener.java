/*
 * Starts AliTabActivity with an int extra under the tab-change action key and closes the result
 * screen at once. Because of the finish, going back does not reach this screen again.
 */
package com.alibaba.android.aliexpress;

import android.content.Intent;
import android.view.View;

/**
 * Leaves the payment result for the Orders tab (tab 3), where the paid order is listed.
 */
final class PaymentResultOrderClickListener implements View.OnClickListener {

    final PaymentResultActivity activity;

    PaymentResultOrderClickListener(PaymentResultActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View v) {
        Intent intent = new Intent(activity, AliTabActivity.class);
        // The value is put as an int, so it has to be read back under this exact key with an int
        // getter.
        intent.putExtra("com.alibaba.action.ACTION_TAB_CHANGE", 3);
        activity.startActivity(intent);
        activity.finish();
    }
}
