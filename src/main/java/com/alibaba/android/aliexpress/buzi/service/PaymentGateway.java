/*
 * Declares the payment calls: checking an order's payment against its contracts, which answers
 * with TradeDetails, and paying by card, which answers with an ErrorResponse. The access token is
 * passed apart from each request object.
 */
package com.alibaba.android.aliexpress.buzi.service;

import com.alibaba.android.aliexpress.error.AppException;
import com.alibaba.android.aliexpress.model.CardPaymentRequest;
import com.alibaba.android.aliexpress.model.ErrorResponse;
import com.alibaba.android.aliexpress.model.PaymentContracts;
import com.alibaba.android.aliexpress.model.TradeDetails;

/**
 * Both methods take a request object plus the access token, and either may throw AppException.
 */
public interface PaymentGateway
{

    public abstract TradeDetails checkPayment(PaymentContracts query, String accessToken)
        throws AppException;

    public abstract ErrorResponse payByCard(CardPaymentRequest query, String accessToken)
        throws AppException;
}
