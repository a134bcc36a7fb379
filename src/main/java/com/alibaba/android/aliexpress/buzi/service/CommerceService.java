package com.alibaba.android.aliexpress.buzi.service;

import com.alibaba.android.aliexpress.exception.ServiceException;
import com.alibaba.android.aliexpress.model.AccountQuery;
import com.alibaba.android.aliexpress.model.AccountResult;
import com.alibaba.android.aliexpress.model.BalanceQuery;
import com.alibaba.android.aliexpress.model.BalanceResult;
import com.alibaba.android.aliexpress.model.CategoryQuery;
import com.alibaba.android.aliexpress.model.CommonResult;
import com.alibaba.android.aliexpress.model.ItemQueryResult;
import com.alibaba.android.aliexpress.model.RecordQuery;
import com.alibaba.android.aliexpress.model.RecordResult;

/**
 * queryItemByCode and queryItemByIndex take the same itemId, selected either by a String code or
 * by an int index. getSessionToken takes no arguments but may still throw ServiceException, so
 * callers must handle that failure.
 */
public interface CommerceService
{

    public abstract AccountResult queryAccount(AccountQuery query)
        throws ServiceException;

    public abstract BalanceResult queryBalance(BalanceQuery query)
        throws ServiceException;

    public abstract CommonResult queryCategory(CategoryQuery query)
        throws ServiceException;

    public abstract RecordResult queryRecord(RecordQuery query)
        throws ServiceException;

    public abstract String getSessionToken()
        throws ServiceException;

    public abstract ItemQueryResult queryItemByCode(String itemId, String code)
        throws ServiceException;

    public abstract ItemQueryResult queryItemByIndex(String itemId, int index)
        throws ServiceException;
}
