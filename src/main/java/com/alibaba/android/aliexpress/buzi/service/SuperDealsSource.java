/*
 * Declares the two super-deal queries; SuperDealsCategoryService implements both, returning empty
 * lists when nothing is found.
 */
package com.alibaba.android.aliexpress.buzi.service;

import com.alibaba.android.aliexpress.error.AppException;

import java.util.List;

public interface SuperDealsSource
{

    public abstract List listCategories(String promotionId)
        throws AppException;

    public abstract List listSuperDeals()
        throws AppException;
}
