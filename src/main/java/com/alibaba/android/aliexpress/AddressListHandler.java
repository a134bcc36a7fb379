/*
 * Finishes the address list with a chosen address when told by message. A message whose what is 0
 * takes the adapter item at arg1, returns it as the addressItem extra with RESULT_OK and closes
 * the activity.
 */
package com.alibaba.android.aliexpress;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.alibaba.android.aliexpress.model.Address;

final class AddressListHandler extends Handler {
    final AddressListActivity activity;

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            // Any other what value is ignored.
            case 0:
                Address address = (Address) activity.adapter.getItem(msg.arg1);
                Intent data = new Intent();
                data.putExtra("addressItem", address);
                activity.setResult(Activity.RESULT_OK, data);
                activity.finish();
                break;
        }
    }

    AddressListHandler(AddressListActivity activity) {
        this.activity = activity;
    }
}
