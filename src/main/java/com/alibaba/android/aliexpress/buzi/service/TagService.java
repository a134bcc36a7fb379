package com.alibaba.android.aliexpress.buzi.service;

import com.alibaba.android.aliexpress.error.AppException;
import com.alibaba.android.aliexpress.model.SellerInfo2;

/**
 * Looks up a seller's SellerInfo2 by its admin sequence and may throw AppException.
 */
public interface TagService
{

    public abstract SellerInfo2 getSellerInfo(String adminSeq)
        throws AppException;
}
