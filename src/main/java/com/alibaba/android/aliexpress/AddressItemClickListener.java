/*
 * Routes a tap on an address row by mode. While managerMode is set, the row's Address opens in the
 * edit screen; otherwise the position goes to AddressListActivity.selectAddress.
 */
package com.alibaba.android.aliexpress;

import android.view.View;
import android.widget.AdapterView;

import com.alibaba.android.aliexpress.model.Address;

final class AddressItemClickListener implements AdapterView.OnItemClickListener {
    final AddressListActivity activity;

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        if (activity.managerMode) {
            Address address = (Address) activity.adapter.getItem(position);
            AddressAddActivity.launchEdit(activity, address);
        } else {
            AddressListActivity.selectAddress(activity, position);
        }
    }

    AddressItemClickListener(AddressListActivity activity) {
        this.activity = activity;
    }
}
