package com.alibaba.android.aliexpress.buzi.service;

import android.content.Context;

import com.alibaba.android.aliexpress.error.AppException;
import com.alibaba.android.aliexpress.model.BaseResult;

/**
 * Loading needs an Android Context and may throw AppException.
 */
public interface ContextLookup
{

    public abstract BaseResult loadContextData(Context context)
        throws AppException;
}
