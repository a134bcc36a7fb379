/*
 * Sends a reply for the activity's order with the logged-in access token. On success it fills the
 * given OrderDetail in place as the sent message for the list to display. The returned Boolean
 * tells the result listener whether to append it.
 */
package com.alibaba.android.aliexpress;

import com.alibaba.android.aliexpress.buzi.ServiceRegistry;
import com.alibaba.android.aliexpress.buzi.remote.OrderService;
import com.alibaba.android.aliexpress.country.DateUtil;
import com.alibaba.android.aliexpress.error.AppException;
import com.alibaba.android.aliexpress.model.OrderDetail;
import com.alibaba.android.aliexpress.model.SellerInfo;

import java.util.Date;
import java.util.concurrent.Callable;

/**
 * this callable is responsible for sending the message to server
 * 
 */
final class SendMessageCallable implements Callable {

    final OrderMessageActivity activity;
    final String message;
    final OrderDetail orderMessage;

    SendMessageCallable(OrderMessageActivity activity, String message,
            OrderDetail orderMessage) {
        this.activity = activity;
        this.message = message;
        this.orderMessage = orderMessage;
    }

    public final Object call() throws AppException {
        // A new OrderService is created on each call instead of being taken from ServiceRegistry.
        final OrderService orderService = new OrderService();
        final boolean sentFlag = orderService.replyOrderMessage(
                ServiceRegistry.sessionManager.getLoginInfo().getAccessToken(),
                activity.orderId, message);
        if (sentFlag) {
            // The fields are set the way OrderMessageAdapter reads them: price "buyer" picks the
            // send layout, the seller name is the shown text and orderId carries the formatted
            // time.
            this.orderMessage.setPrice("buyer");
            final SellerInfo si = new SellerInfo();
            si.setName(message);
            this.orderMessage.setSeller(si);
            // On failure none of these fields change, so the object keeps whatever it held before.
            this.orderMessage.setOrderId(DateUtil.format(new Date()));
        }

        return sentFlag;
    }
}
