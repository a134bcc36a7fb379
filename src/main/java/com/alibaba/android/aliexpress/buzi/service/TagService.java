package com.alibaba.android.aliexpress.buzi.service;

import com.alibaba.android.aliexpress.error.AppException;
import com.alibaba.android.aliexpress.model.SellerInfoResult;

/**
 * Looks up a SellerInfoResult by key and may throw AppException.
 */
public interface TagService
{

    public abstract SellerInfoResult getTag(String key)
        throws AppException;
}
