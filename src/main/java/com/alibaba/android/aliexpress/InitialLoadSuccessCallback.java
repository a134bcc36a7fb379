/*
 * Success listener for the checkout's address load. When the reply is no error, no address is
 * chosen yet and the list has items, the first item goes to updateAddress.
 */
package com.alibaba.android.aliexpress;

import com.ali.andlabs.task.DownloadListener;
import com.alibaba.android.aliexpress.model.Address;
import com.alibaba.android.aliexpress.model.AddressList;
import com.alibaba.android.aliexpress.model.ErrorHandler;

/**
 * Ships to the user's default address (the first listed) until another one is picked.
 */
final class InitialLoadSuccessCallback implements DownloadListener {

    final PlaceOrderActivity activity;

    InitialLoadSuccessCallback(PlaceOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Object result) {
        AddressList page = (AddressList) result;
        // An address the user already picked is kept.
        if (!ErrorHandler.instance.handle(activity, page) && activity.addressItem == null
                && page.getItems() != null && page.getItems().size() > 0) {
            // The checks run in order: handle is always called first, and getItems is tested for
            // null before its size is read, so a missing or empty list changes nothing.
            activity.updateAddress((Address) page.getItems().get(0));
        }
    }
}
