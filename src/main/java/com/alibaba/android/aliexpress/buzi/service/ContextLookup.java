package com.alibaba.android.aliexpress.buzi.service;

import android.content.Context;

import com.alibaba.android.aliexpress.exception.ServiceException;
import com.alibaba.android.aliexpress.model.CommonResult;

/**
 * Loading needs an Android Context and may throw ServiceException.
 */
public interface ContextLookup
{

    public abstract CommonResult loadContextData(Context context)
        throws ServiceException;
}
