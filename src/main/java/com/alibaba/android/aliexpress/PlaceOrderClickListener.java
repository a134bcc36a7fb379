/*
 * Handler for the place-order button. It reads the activity's orderEnabled flag and errorMessage
 * at click time, so the toast always shows the message the activity stored last.
 */
package com.alibaba.android.aliexpress;

import android.view.View;

import com.alibaba.android.aliexpress.country.ToastHelper;

/**
 * Places the order when the form allows it, else tells the user what is still wrong.
 */
final class PlaceOrderClickListener implements View.OnClickListener {

    final PlaceOrderActivity activity;

    PlaceOrderClickListener(PlaceOrderActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View v) {
        if (activity.orderEnabled) {
            activity.placeOrder();
        } else {
            ToastHelper.show(activity, activity.errorMessage);
        }
    }
}
