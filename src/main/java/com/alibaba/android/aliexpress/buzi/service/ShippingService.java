package com.alibaba.android.aliexpress.buzi.service;

import com.alibaba.android.aliexpress.error.AppException;
import com.alibaba.android.aliexpress.model.BaseResult;
import com.alibaba.android.aliexpress.model.ListResponse;
import com.alibaba.android.aliexpress.model.ResultList;

/**
 * Adding to and removing from the wish list take three Strings in a fixed order. Listing it takes
 * an access token and an int offset.
 */
public interface ShippingService
{

    public abstract BaseResult addToWishList(String accessToken, String itemId, String itemType)
        throws AppException;

    public abstract ListResponse getWishList(String accessToken, int offset)
        throws AppException;

    public abstract BaseResult removeFromWishList(String accessToken, String itemId, String itemType)
        throws AppException;

    public abstract ResultList getShippingMethods(String productId, String country, String quantity)
        throws AppException;
}
