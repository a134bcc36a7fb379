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
 * queryShipping and queryStatus both take orderId then key, both Strings, so swapping them
 * compiles silently. The remaining methods each pair a query type with its own result type.
 */
public interface OrderService
{

    public abstract PagingInfo queryOrder(NameValuePair query)
        throws AppException;

    public abstract PagedEntries queryPayment(SearchParams query)
        throws AppException;

    public abstract GeoResult queryShipping(String orderId, String key)
        throws AppException;

    public abstract PagedResult queryCoupon(RequestParams query)
        throws AppException;

    public abstract OrderCount queryStatus(String orderId, String key)
        throws AppException;
}
