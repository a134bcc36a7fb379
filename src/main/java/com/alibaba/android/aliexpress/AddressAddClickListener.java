package com.alibaba.android.aliexpress;

import android.view.View;

import com.alibaba.android.aliexpress.country.ToastHelper;

final class AddressAddClickListener implements View.OnClickListener {
    final AddressListActivity activity;

    @Override
    public final void onClick(View v) {
        // Adding opens only while canAddAddress is set. Otherwise a toast reports the address
        // limit.
        if (activity.canAddAddress) {
            AddressAddActivity.launchAdd(activity);
        } else {
            ToastHelper.show(activity, R.string.po_address_exceed_limitation);
        }
    }

    AddressAddClickListener(AddressListActivity activity) {
        this.activity = activity;
    }
}
