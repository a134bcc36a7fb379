package com.alibaba.android.aliexpress.buzi.service;

import com.alibaba.android.aliexpress.exception.ServiceException;
import com.alibaba.android.aliexpress.model.Tag;

/**
 * Looks up a Tag by key and may throw ServiceException.
 */
public interface TagService
{

    public abstract Tag getTag(String key)
        throws ServiceException;
}
