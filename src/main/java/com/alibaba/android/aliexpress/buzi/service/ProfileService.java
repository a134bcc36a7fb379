package com.alibaba.android.aliexpress.buzi.service;

import com.alibaba.android.aliexpress.exception.ServiceException;
import com.alibaba.android.aliexpress.model.Profile;

/**
 * Loads a Profile by id and may throw ServiceException.
 */
public interface ProfileService
{

    public abstract Profile loadProfile(String id)
        throws ServiceException;
}
