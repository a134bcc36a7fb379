package com.alibaba.android.aliexpress.buzi.service;

import com.alibaba.android.aliexpress.error.AppException;
import com.alibaba.android.aliexpress.model.RequestParams;
import com.alibaba.android.aliexpress.model.PagedResult;
import com.alibaba.android.aliexpress.model.NameValuePair;
import com.alibaba.android.aliexpress.model.PagingInfo;
import com.alibaba.android.aliexpress.model.SearchParams;
import com.alibaba.android.aliexpress.model.PagedEntries;
import com.alibaba.android.aliexpress.model.GeoResult;
import com.alibaba.android.aliexpress.model.OrderCount;

/**
 * checkCoupon and getOrderMessageCount both take two Strings, so swapping them compiles silently.
 * The remaining methods each pair a query type with its own result type.
 */
public interface OrderService
{

    public abstract PagingInfo countOrders(NameValuePair query)
        throws AppException;

    public abstract PagedEntries listOrders(SearchParams query)
        throws AppException;

    public abstract GeoResult checkCoupon(String couponCode, String accessToken)
        throws AppException;

    public abstract PagedResult placeOrder(RequestParams query)
        throws AppException;

    public abstract OrderCount getOrderMessageCount(String accessToken, String orderId)
        throws AppException;
}
