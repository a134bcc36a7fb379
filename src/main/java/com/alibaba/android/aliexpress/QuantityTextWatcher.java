package com.alibaba.android.aliexpress;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Works out the checkout's prices and totals again on every change of the quantity.
 */
final class QuantityTextWatcher implements TextWatcher {

    final PlaceOrderActivity activity;

    QuantityTextWatcher(PlaceOrderActivity activity) {
        this.activity = activity;
    }

    public final void afterTextChanged(Editable s) {
        activity.updateTotals();
    }

    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
