package com.alibaba.android.aliexpress.buzi.service;

import com.alibaba.android.aliexpress.error.AppException;
import com.alibaba.android.aliexpress.model.CodeResult;

/**
 * Takes three positional Strings, key, code and type, and may throw AppException.
 */
public interface CodeService
{

    public abstract CodeResult queryCode(String key, String code, String type)
        throws AppException;
}
