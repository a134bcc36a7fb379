/*
 * Click handler that checks the order form before starting ShippingMethodActivity: it needs a
 * chosen address and a whole-number quantity, and a missing one produces a toast and stops the
 * click.
 */
package com.alibaba.android.aliexpress;

import android.view.View;

import com.alibaba.android.aliexpress.country.ToastHelper;

/**
 * Opens the shipping methods for the entered quantity to the ship-to address's country, with the
 * current method checked. An address must be chosen first.
 */
final class ShippingMethodClickListener implements View.OnClickListener {

    final PlaceOrderActivity activity;

    ShippingMethodClickListener(PlaceOrderActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View v) {
        if (activity.addressItem == null) {
            ToastHelper.show(activity, R.string.po_validate_addressItem_null);
            return;
        }
        final int quantity;
        try {
            // Surrounding spaces are trimmed first; empty text, decimals such as "2.5" and values
            // above Integer.MAX_VALUE throw NumberFormatException and reach the toast below, while
            // zero or negative numbers pass.
            quantity = Integer.parseInt(activity.quantityEdit.getText().toString().trim());
        } catch (NumberFormatException e) {
            ToastHelper.show(activity, R.string.po_validate_quantity_error);
            return;
        }
        // The address keeps its country code in city (see AddressListParser); the method's company
        // is kept in its address field (see ShippingMethodParser).
        ShippingMethodActivity.start(activity, quantity, activity.product.getToken(), activity.addressItem.getCity(),
                activity.shippingMethod == null ? null : activity.shippingMethod.getAddress());
    }
}
