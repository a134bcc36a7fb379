/*
 * Supplies the best-selling categories as a raw ArrayList whose element type is left open, so
 * callers must cast each entry.
 */
package com.alibaba.android.aliexpress.buzi.service;

import com.alibaba.android.aliexpress.error.AppException;

import java.util.ArrayList;

/**
 * getBestSellingCategories returns an ArrayList, and fetching it may throw AppException.
 */
public interface BestSellingSource
{

    public abstract ArrayList getBestSellingCategories()
        throws AppException;
}
