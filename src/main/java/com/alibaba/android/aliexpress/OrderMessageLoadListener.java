/*
 * Handles the loaded message list. A null result and a code other than "200" show the same error
 * toast, and a success hands the items to the activity and scrolls to the end. A successful result
 * with null items does nothing.
 */
package com.alibaba.android.aliexpress;

import com.ali.andlabs.task.DownloadListener;
import com.alibaba.android.aliexpress.country.ToastHelper;
import com.alibaba.android.aliexpress.model.ItemList;

/**
 * this is the callback when order messages are loaded, it handles the error
 * cases and the successful case
 * 
 */
final class OrderMessageLoadListener implements DownloadListener {

    final OrderMessageActivity activity;

    OrderMessageLoadListener(OrderMessageActivity context) {
        this.activity = context;
    }

    @Override
    public final void onResult(final Object result) {
        final ItemList itemResult = (ItemList) result;
        if (itemResult == null) {
            ToastHelper.show(activity, R.string.error_result_isnull);
        } else if (!"200".equals(itemResult.getCode())) {
            ToastHelper.show(activity, R.string.error_result_isnull);
        } else if (itemResult.getItems() != null) {
            // An empty list still goes on to setMessages and scrollToLast after the no-message
            // toast.
            if (itemResult.getItems().size() == 0) {
                ToastHelper.show(activity, R.string.order_message_nomsg);
            }
            OrderMessageActivity.setMessages(activity, itemResult.getItems());
            OrderMessageActivity.scrollToLast(activity);
        }
    }
}
