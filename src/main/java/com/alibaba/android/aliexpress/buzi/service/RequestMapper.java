package com.alibaba.android.aliexpress.buzi.service;

import com.alibaba.android.aliexpress.error.AppException;
import com.alibaba.android.aliexpress.model.ContactDetails;
import com.alibaba.android.aliexpress.model.EntryList;

/**
 * Maps one request object to one response and may throw AppException.
 */
public interface RequestMapper
{

    public abstract EntryList mapRequest(ContactDetails request)
        throws AppException;
}
