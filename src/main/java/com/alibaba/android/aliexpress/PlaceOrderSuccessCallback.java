/*
 * Result listener for PlaceOrderCallable. ErrorHandler.instance.handle is asked first, and a true
 * return stops here.
 */
package com.alibaba.android.aliexpress;

import com.ali.andlabs.task.DownloadListener;
import com.alibaba.android.aliexpress.model.ErrorHandler;
import com.alibaba.android.aliexpress.model.PagedResult;

/**
 * A placed order goes straight on to its card payment; the checkout closes. A refused order shows
 * the server's reason and the form stays.
 */
final class PlaceOrderSuccessCallback implements DownloadListener {

    final PlaceOrderActivity activity;

    PlaceOrderSuccessCallback(PlaceOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Object result) {
        PagedResult created = (PagedResult) result;
        // The && short-circuits, so items is read only when no error was handled; a result with no
        // items does nothing.
        if (!ErrorHandler.instance.handle(activity, created) && created.items.size() > 0) {
            // The first item is taken as the order id string for the payment screen.
            PaymentActivity.start(activity, (String) created.items.get(0));
            activity.finish();
        }
    }
}
