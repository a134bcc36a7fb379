/*
 * Attached to PlaceOrderActivity's quantity field; only afterTextChanged acts. Every change,
 * including text the activity sets itself with setText, goes through updateShippingMethod(null).
 */
package com.alibaba.android.aliexpress;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Clears the chosen shipping method, whose cost was quoted for the old quantity, and works out the
 * checkout's prices and totals again on every change of the quantity.
 */
final class QuantityTextWatcher implements TextWatcher {

    final PlaceOrderActivity activity;

    QuantityTextWatcher(PlaceOrderActivity activity) {
        this.activity = activity;
    }

    public final void afterTextChanged(Editable s) {
        activity.updateShippingMethod(null);
    }

    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
