/*
 * Fetches a seller's details by admin sequence, passed as a String, answering with one
 * SellerInfoResult.
 */
package com.alibaba.android.aliexpress.buzi.service;

import com.alibaba.android.aliexpress.error.AppException;
import com.alibaba.android.aliexpress.model.SellerInfoResult;

/**
 * Looks up a seller's SellerInfoResult by its admin sequence and may throw AppException.
 */
public interface SellerInfoService
{

    public abstract SellerInfoResult getSellerInfo(String adminSeq)
        throws AppException;
}
