package com.alibaba.android.aliexpress.buzi.service;

import com.alibaba.android.aliexpress.exception.ServiceException;
import com.alibaba.android.aliexpress.model.AppConfig;

/**
 * Fetching the AppConfig may fail with a checked ServiceException.
 */
public interface ConfigSource
{

    public abstract AppConfig getConfig()
        throws ServiceException;
}
