/*
 * Background step of placing an order: it holds the request PlaceOrderActivity built and hands it
 * to ServiceRegistry.orderService.placeOrder. PlaceOrderSuccessCallback reads the result as a
 * PagedResult.
 */
package com.alibaba.android.aliexpress;

import com.alibaba.android.aliexpress.buzi.ServiceRegistry;
import com.alibaba.android.aliexpress.error.AppException;
import com.alibaba.android.aliexpress.model.RequestParams;

import java.util.concurrent.Callable;

/**
 * Sends the order to the server once; the answer lists the new order ids.
 */
final class PlaceOrderCallable implements Callable {

    final PlaceOrderActivity activity;
    final RequestParams orderRequest;

    PlaceOrderCallable(PlaceOrderActivity activity, RequestParams orderRequest) {
        this.activity = activity;
        this.orderRequest = orderRequest;
    }

    public final Object call() throws AppException {
        // Nothing is caught here, so an AppException leaves call for whatever runs the task.
        return ServiceRegistry.orderService.placeOrder(orderRequest);
    }
}
