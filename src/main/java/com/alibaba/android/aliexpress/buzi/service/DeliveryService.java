package com.alibaba.android.aliexpress.buzi.service;

import com.alibaba.android.aliexpress.error.AppException;
import com.alibaba.android.aliexpress.model.CardPaymentRequest;
import com.alibaba.android.aliexpress.model.ErrorResponse;
import com.alibaba.android.aliexpress.model.PaymentContracts;
import com.alibaba.android.aliexpress.model.TradeDetails;

/**
 * Both methods take a query object plus an extra String, and either may throw AppException.
 */
public interface DeliveryService
{

    public abstract TradeDetails queryRefund(PaymentContracts query, String extra)
        throws AppException;

    public abstract ErrorResponse queryDelivery(CardPaymentRequest query, String extra)
        throws AppException;
}
