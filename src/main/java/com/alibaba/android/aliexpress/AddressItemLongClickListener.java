/*
 * Records the long-pressed row in the activity's selectedPosition so later actions can use it.
 */
package com.alibaba.android.aliexpress;

import android.view.View;
import android.widget.AdapterView;

final class AddressItemLongClickListener implements AdapterView.OnItemLongClickListener {
    final AddressListActivity activity;

    @Override
    public final boolean onItemLongClick(AdapterView parent, View view, int position, long id) {
        activity.selectedPosition = position;
        // Returning false leaves the long press unconsumed, so other long-press handling still
        // runs.
        return false;
    }

    AddressItemLongClickListener(AddressListActivity activity) {
        this.activity = activity;
    }
}
