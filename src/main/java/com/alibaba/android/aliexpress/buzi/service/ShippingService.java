package com.alibaba.android.aliexpress.buzi.service;

import com.alibaba.android.aliexpress.error.AppException;
import com.alibaba.android.aliexpress.model.BaseResult;
import com.alibaba.android.aliexpress.model.ListResponse;
import com.alibaba.android.aliexpress.model.ResultList;

/**
 * Options and tracking take three Strings in a fixed order. The rate query takes a product id and
 * an int count.
 */
public interface ShippingService
{

    public abstract BaseResult queryShippingOptions(String productId, String country, String extra)
        throws AppException;

    public abstract ListResponse queryShippingRate(String productId, int count)
        throws AppException;

    public abstract BaseResult queryShippingTracking(String orderId, String country, String extra)
        throws AppException;

    public abstract ResultList getShippingMethods(String productId, String country, String quantity)
        throws AppException;
}
