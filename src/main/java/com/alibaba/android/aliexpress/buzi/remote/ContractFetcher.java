/*
 * Lists the contracts of one order: the configured contracts URL pattern is filled with the access
 * token and order id, fetched with retries, and the body is parsed into an ArrayResult.
 */
package com.alibaba.android.aliexpress.buzi.remote;

import com.alibaba.android.aliexpress.buzi.service.ContractService;
import com.alibaba.android.aliexpress.environment.ApiConfig;
import com.alibaba.android.aliexpress.environment.EnvironmentHolder;
import com.alibaba.android.aliexpress.error.AppException;
import com.alibaba.android.aliexpress.model.ArrayResult;
import com.alibaba.android.aliexpress.net.HttpUtil;
import com.alibaba.android.aliexpress.parser.ArrayResultParser;

import java.text.MessageFormat;

public final class ContractFetcher implements ContractService
{
    private ApiConfig apiConfig;

    public ContractFetcher()
    {
        this.apiConfig = EnvironmentHolder.getCurrentEnvironment();
    }

    @Override
    public final ArrayResult listContracts(String orderId, String accessToken)
            throws AppException
    {
        // MessageFormat puts accessToken at {0} and orderId at {1}; a single quote in the pattern
        // starts a quoted section and must be doubled.
        String url = MessageFormat.format(this.apiConfig.getContractsUrl(), new Object[] { accessToken, orderId });
        String result = HttpUtil.doGetRetry(url, "utf-8");
        ArrayResultParser parser = new ArrayResultParser(result);
        return parser.parse();
    }
}
