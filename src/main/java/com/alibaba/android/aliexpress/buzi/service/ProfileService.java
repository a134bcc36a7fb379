package com.alibaba.android.aliexpress.buzi.service;

import com.alibaba.android.aliexpress.error.AppException;
import com.alibaba.android.aliexpress.model.ValueHolder;

/**
 * Loads a Profile by id and may throw AppException.
 */
public interface ProfileService
{

    public abstract ValueHolder loadProfile(String id)
        throws AppException;
}
