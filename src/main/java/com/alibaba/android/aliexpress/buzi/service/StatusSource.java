package com.alibaba.android.aliexpress.buzi.service;

import com.alibaba.android.aliexpress.exception.ServiceException;
import com.alibaba.android.aliexpress.model.StatusInfo;

/**
 * Fetching the StatusInfo may fail with a checked ServiceException.
 */
public interface StatusSource
{

    public abstract StatusInfo getStatus()
        throws ServiceException;
}
