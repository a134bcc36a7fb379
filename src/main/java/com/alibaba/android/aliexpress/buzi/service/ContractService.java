/*
 * Declares one lookup of the contracts tied to a single order, answering with an ArrayResult.
 */
package com.alibaba.android.aliexpress.buzi.service;

import com.alibaba.android.aliexpress.error.AppException;
import com.alibaba.android.aliexpress.model.ArrayResult;

/**
 * The two String arguments are positional. Swapping orderId and accessToken still compiles.
 */
public interface ContractService
{

    public abstract ArrayResult listContracts(String orderId, String accessToken)
        throws AppException;
}
