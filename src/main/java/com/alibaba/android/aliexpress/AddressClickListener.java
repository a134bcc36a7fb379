/*
 * Click handler for the checkout's address row. It starts the address list in selection mode and
 * passes the current address's id, or -1 when no address has been chosen yet.
 */
package com.alibaba.android.aliexpress;

import android.view.View;

/**
 * Opens the address list to pick the ship-to address, with the current one checked.
 */
final class AddressClickListener implements View.OnClickListener {
    final PlaceOrderActivity activity;

    AddressClickListener(PlaceOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        AddressListActivity.launchForSelection(activity, activity.addressItem == null ? -1 : activity.addressItem.getId());
    }
}
