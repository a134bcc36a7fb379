package com.alibaba.android.aliexpress.buzi.service;

import com.alibaba.android.aliexpress.error.AppException;
import com.alibaba.android.aliexpress.model.Address;
import com.alibaba.android.aliexpress.model.AddressList;
import com.alibaba.android.aliexpress.model.Pagination;

/**
 * Every lookup is keyed by itemId and may throw AppException. Page and Address are passed
 * through unchanged to the implementation.
 */
public interface ItemQueryService
{

    public abstract AddressList getAddressList(String itemId)
        throws AppException;

    public abstract Pagination getAddress(String itemId, int page)
        throws AppException;

    public abstract Pagination addAddress(String itemId, Address address)
        throws AppException;

    public abstract Pagination updateAddress(String itemId, Address address)
        throws AppException;
}
