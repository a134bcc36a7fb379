package com.alibaba.android.aliexpress.buzi.service;

import com.alibaba.android.aliexpress.error.AppException;
import com.alibaba.android.aliexpress.model.DeliveryQuery;
import com.alibaba.android.aliexpress.model.DeliveryResult;
import com.alibaba.android.aliexpress.model.RefundQuery;
import com.alibaba.android.aliexpress.model.RefundResult;

/**
 * Both methods take a query object plus an extra String, and either may throw AppException.
 */
public interface DeliveryService
{

    public abstract RefundResult queryRefund(RefundQuery query, String extra)
        throws AppException;

    public abstract DeliveryResult queryDelivery(DeliveryQuery query, String extra)
        throws AppException;
}
