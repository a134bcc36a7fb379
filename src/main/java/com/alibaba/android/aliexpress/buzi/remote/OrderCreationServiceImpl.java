/*
 * Turns the order screen's plain values into one RequestParams and sends it through the shared
 * order service. The access token is read from the session manager when the request is built.
 * createOrder sends the common values only, and createOrderWithItems also adds an item count and a
 * country. Both build through toRequest, so a change to the field layout there changes both calls.
 */
package com.alibaba.android.aliexpress.buzi.remote;

import com.alibaba.android.aliexpress.buzi.ServiceRegistry;
import com.alibaba.android.aliexpress.buzi.service.OrderCreationService;
import com.alibaba.android.aliexpress.error.AppException;
import com.alibaba.android.aliexpress.model.PagedResult;
import com.alibaba.android.aliexpress.model.RequestParams;

import java.util.HashMap;

/**
 * Places an order for the signed-in user from plain values, through the order service's place
 * order call (see OrderService.placeOrder for where each value goes).
 */
public final class OrderCreationServiceImpl implements OrderCreationService {

    @Override
    public final PagedResult createOrder(String productId, int quantity, String skuAttr, String logisticsService,
            String addressId, String couponCode, String message, String currency, String language)
            throws AppException {
        return ServiceRegistry.orderService.placeOrder(toRequest(productId, quantity, skuAttr, logisticsService,
                addressId, couponCode, message, currency, language));
    }

    @Override
    public final PagedResult createOrderWithItems(String productId, int quantity, int itemCount, String skuAttr,
            String logisticsService, String addressId, String couponCode, String message, String currency,
            String language, String country) throws AppException {
        RequestParams request = toRequest(productId, quantity, skuAttr, logisticsService, addressId, couponCode,
                message, currency, language);
        // itemCount and country are added only on this path, after toRequest has filled the other
        // extras; itemCount goes as text, e.g. 3 as "3".
        request.getExtras().put("itemCount", String.valueOf(itemCount));
        request.getExtras().put("country", country);
        return ServiceRegistry.orderService.placeOrder(request);
    }

    /**
     * A null skuAttr or couponCode is left out.
     */
    private static RequestParams toRequest(String productId, int quantity, String skuAttr, String logisticsService,
            String addressId, String couponCode, String message, String currency, String language) {
        RequestParams request = new RequestParams();
        // The token is taken from the current login info each time, so the request carries
        // whichever session is active when it is built.
        request.setKeyword(ServiceRegistry.sessionManager.getLoginInfo().getAccessToken());
        // The order values travel in RequestParams' search fields: product id in category,
        // quantity in pageSize, logistics service in pageNo, address id in region, coupon code in
        // maxPrice and message in minPrice.
        request.setCategory(productId);
        // quantity is sent as text, e.g. 2 becomes "2".
        request.setPageSize(String.valueOf(quantity));
        request.setPageNo(logisticsService);
        request.setRegion(addressId);
        // Without a coupon, maxPrice is never set and keeps whatever a new RequestParams holds.
        if (couponCode != null) {
            request.setMaxPrice(couponCode);
        }
        request.setMinPrice(message);
        // A fresh map per request, so one order's extras never reach another.
        HashMap extras = new HashMap();
        if (skuAttr != null) {
            extras.put("skuAttr", skuAttr);
        }
        // currency and language are put even when null, unlike skuAttr.
        extras.put("currency", currency);
        extras.put("language", language);
        request.setExtras(extras);
        return request;
    }
}
