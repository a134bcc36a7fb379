package com.alibaba.android.aliexpress;

import android.view.View;

/**
 * click listener of the address add screen, it forwards the click to the
 * activity
 * 
 */
final class AddressAddSaveClickListener implements View.OnClickListener {

    final AddressAddActivity activity;

    AddressAddSaveClickListener(AddressAddActivity context) {
        this.activity = context;
    }

    /**
     * Every save click is forwarded to the activity; the clicked view is ignored.
     */
    public final void onClick(View v) {
        AddressAddActivity.validateAndSave(activity);
    }
}
