/*
 * Fetches a product's description by product id, wrapped in a ValueHolder, and signals failure
 * through AppException.
 */
package com.alibaba.android.aliexpress.buzi.service;

import com.alibaba.android.aliexpress.error.AppException;
import com.alibaba.android.aliexpress.model.ValueHolder;

/**
 * Loads a product's description by its id and may throw AppException.
 */
public interface ProductDescriptionService
{

    public abstract ValueHolder getProductDescription(String productId)
        throws AppException;
}
