package com.alibaba.android.aliexpress.buzi.service;

import com.alibaba.android.aliexpress.exception.ServiceException;
import com.alibaba.android.aliexpress.model.SessionEntry;

import java.util.List;

/**
 * Only loadEntry and saveEntry declare ServiceException. listEntries, removeEntry and clearAll
 * report no checked failure.
 */
public interface SessionStore
{

    public abstract List listEntries();

    public abstract SessionEntry loadEntry(String key)
        throws ServiceException;

    public abstract void saveEntry(String key, String value)
        throws ServiceException;

    public abstract void removeEntry(String key);

    public abstract void clearAll();
}
