package com.alibaba.android.aliexpress.buzi.service;

import com.alibaba.android.aliexpress.exception.ServiceException;
import com.alibaba.android.aliexpress.model.CouponQuery;
import com.alibaba.android.aliexpress.model.CouponResult;
import com.alibaba.android.aliexpress.model.OrderQuery;
import com.alibaba.android.aliexpress.model.OrderResult;
import com.alibaba.android.aliexpress.model.PaymentQuery;
import com.alibaba.android.aliexpress.model.PaymentResult;
import com.alibaba.android.aliexpress.model.ShippingResult;
import com.alibaba.android.aliexpress.model.StatusResult;

/**
 * queryShipping and queryStatus both take orderId then key, both Strings, so swapping them
 * compiles silently. The remaining methods each pair a query type with its own result type.
 */
public interface OrderService
{

    public abstract OrderResult queryOrder(OrderQuery query)
        throws ServiceException;

    public abstract PaymentResult queryPayment(PaymentQuery query)
        throws ServiceException;

    public abstract ShippingResult queryShipping(String orderId, String key)
        throws ServiceException;

    public abstract CouponResult queryCoupon(CouponQuery query)
        throws ServiceException;

    public abstract StatusResult queryStatus(String orderId, String key)
        throws ServiceException;
}
