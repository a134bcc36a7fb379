package com.alibaba.android.aliexpress.buzi.service;

import com.alibaba.android.aliexpress.error.AppException;
import com.alibaba.android.aliexpress.model.SellerInfo2;

/**
 * Looks up a SellerInfo2 by key and may throw AppException.
 */
public interface TagService
{

    public abstract SellerInfo2 getTag(String key)
        throws AppException;
}
