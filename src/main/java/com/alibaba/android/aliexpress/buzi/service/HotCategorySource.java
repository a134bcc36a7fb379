/*
 * Supplies the hot categories as one CategoryList with no arguments, reporting failure through the
 * checked AppException.
 */
package com.alibaba.android.aliexpress.buzi.service;

import com.alibaba.android.aliexpress.error.AppException;
import com.alibaba.android.aliexpress.model.CategoryList;

/**
 * Fetching the CategoryList may fail with a checked AppException.
 */
public interface HotCategorySource
{

    public abstract CategoryList getHotCategories()
        throws AppException;
}
