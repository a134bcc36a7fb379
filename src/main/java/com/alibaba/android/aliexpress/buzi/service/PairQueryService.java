package com.alibaba.android.aliexpress.buzi.service;

import com.alibaba.android.aliexpress.error.AppException;
import com.alibaba.android.aliexpress.model.ArrayResult;

/**
 * The two String arguments are positional. Swapping first and second still compiles.
 */
public interface PairQueryService
{

    public abstract ArrayResult findPair(String first, String second)
        throws AppException;
}
