package com.alibaba.android.aliexpress.buzi.service;

import android.content.Context;

import com.alibaba.android.aliexpress.error.AppException;

import java.util.ArrayList;

/**
 * getCachedItems declares no checked exception. Only loadItems, which needs a Context, may throw
 * AppException.
 */
public interface CachedItemService
{

    public abstract ArrayList getCachedItems();

    public abstract ArrayList loadItems(Context context, String key, int page)
        throws AppException;
}
