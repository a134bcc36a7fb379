package com.alibaba.android.aliexpress.buzi.service;

import com.alibaba.android.aliexpress.error.AppException;
import com.alibaba.android.aliexpress.model.ChatHistory;

/**
 * Fetching the ChatHistory may fail with a checked AppException.
 */
public interface ConfigSource
{

    public abstract ChatHistory getHotCategories()
        throws AppException;
}
