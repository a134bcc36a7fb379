/*
 * Declares two ways to create an order that return a PagedResult and may throw AppException. The
 * second method adds an item count right after quantity, where two adjacent ints are easy to swap,
 * and a country after language; otherwise it takes the same strings in the same order.
 */
package com.alibaba.android.aliexpress.buzi.service;

import com.alibaba.android.aliexpress.error.AppException;
import com.alibaba.android.aliexpress.model.PagedResult;

public interface OrderCreationService
{

    public abstract PagedResult createOrder(String productId, int quantity, String skuAttr, String logisticsService, String addressId, String couponCode, String message, String currency, String language)
        throws AppException;

    public abstract PagedResult createOrderWithItems(String productId, int quantity, int itemCount, String skuAttr, String logisticsService, String addressId, String couponCode, String message, String currency, String language, String country)
        throws AppException;
}
