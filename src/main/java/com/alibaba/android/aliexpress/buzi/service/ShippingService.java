package com.alibaba.android.aliexpress.buzi.service;

import com.alibaba.android.aliexpress.exception.ServiceException;
import com.alibaba.android.aliexpress.model.CommonResult;
import com.alibaba.android.aliexpress.model.ShippingRate;

/**
 * Options and tracking take three Strings in a fixed order. The rate query takes a product id and
 * an int count.
 */
public interface ShippingService
{

    public abstract CommonResult queryShippingOptions(String productId, String country, String extra)
        throws ServiceException;

    public abstract ShippingRate queryShippingRate(String productId, int count)
        throws ServiceException;

    public abstract CommonResult queryShippingTracking(String orderId, String country, String extra)
        throws ServiceException;
}
