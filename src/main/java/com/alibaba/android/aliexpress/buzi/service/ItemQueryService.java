package com.alibaba.android.aliexpress.buzi.service;

import com.alibaba.android.aliexpress.exception.ServiceException;
import com.alibaba.android.aliexpress.model.Address;
import com.alibaba.android.aliexpress.model.ItemSummary;
import com.alibaba.android.aliexpress.model.Pagination;

/**
 * Every lookup is keyed by itemId and may throw ServiceException. Page and Address are passed
 * through unchanged to the implementation.
 */
public interface ItemQueryService
{

    public abstract ItemSummary findItemSummary(String itemId)
        throws ServiceException;

    public abstract Pagination loadItem(String itemId, int page)
        throws ServiceException;

    public abstract Pagination loadItemDetail(String itemId, Address address)
        throws ServiceException;

    public abstract Pagination loadItemWithOptions(String itemId, Address address)
        throws ServiceException;
}
