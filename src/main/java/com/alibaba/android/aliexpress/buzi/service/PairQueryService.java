package com.alibaba.android.aliexpress.buzi.service;

import com.alibaba.android.aliexpress.exception.ServiceException;
import com.alibaba.android.aliexpress.model.PairResult;

/**
 * The two String arguments are positional. Swapping first and second still compiles.
 */
public interface PairQueryService
{

    public abstract PairResult findPair(String first, String second)
        throws ServiceException;
}
