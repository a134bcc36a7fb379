/*
 * Looks up logistics info for the order described by a ContactDetails request, answering with an
 * EntryList.
 */
package com.alibaba.android.aliexpress.buzi.service;

import com.alibaba.android.aliexpress.error.AppException;
import com.alibaba.android.aliexpress.model.ContactDetails;
import com.alibaba.android.aliexpress.model.EntryList;

/**
 * Asks for an order's logistics info and may throw AppException.
 */
public interface LogisticsService
{

    public abstract EntryList getLogisticsInfo(ContactDetails request)
        throws AppException;
}
