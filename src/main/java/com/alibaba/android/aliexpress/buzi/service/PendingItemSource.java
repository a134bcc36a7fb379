package com.alibaba.android.aliexpress.buzi.service;

import com.alibaba.android.aliexpress.exception.ServiceException;

import java.util.ArrayList;

/**
 * getPendingItems returns an ArrayList, and fetching it may throw ServiceException.
 */
public interface PendingItemSource
{

    public abstract ArrayList getPendingItems()
        throws ServiceException;
}
