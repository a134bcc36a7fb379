package com.alibaba.android.aliexpress.buzi.service;

import com.alibaba.android.aliexpress.error.AppException;
import com.alibaba.android.aliexpress.model.GeoResult;

/**
 * Takes three positional Strings, key, code and type, and may throw AppException.
 */
public interface CodeService
{

    public abstract GeoResult queryCode(String key, String code, String type)
        throws AppException;
}
