/*
 * Supplies the home screen's banners as one ListPage and takes no arguments, so callers cannot
 * page or filter them.
 */
package com.alibaba.android.aliexpress.buzi.service;

import com.alibaba.android.aliexpress.error.AppException;
import com.alibaba.android.aliexpress.model.ListPage;

/**
 * Fetching the ListPage may fail with a checked AppException.
 */
public interface HomeBannerSource
{

    public abstract ListPage getHomeBanners()
        throws AppException;
}
