/*
 * Looks up logistics entries for a contact by putting its name, phone and note into the configured
 * URL template, fetching the result with retries, and parsing the reply into an EntryList.
 */
package com.alibaba.android.aliexpress.buzi.remote;

import com.alibaba.android.aliexpress.buzi.service.LogisticsService;
import com.alibaba.android.aliexpress.environment.ApiConfig;
import com.alibaba.android.aliexpress.environment.EnvironmentHolder;
import com.alibaba.android.aliexpress.error.AppException;
import com.alibaba.android.aliexpress.model.ContactDetails;
import com.alibaba.android.aliexpress.model.EntryList;
import com.alibaba.android.aliexpress.net.HttpUtil;
import com.alibaba.android.aliexpress.parser.EntryListParser;
import com.alibaba.android.aliexpress.util.ParamUtil;

public final class LogisticsFetcher implements LogisticsService
{
    private ApiConfig apiConfig;

    public LogisticsFetcher()
    {
        this.apiConfig = EnvironmentHolder.getCurrentEnvironment();
    }

    @Override
    public final EntryList getLogisticsInfo(ContactDetails model)
            throws AppException
    {
        String url = this.apiConfig.getLogisticsUrl();
        // String.format fills the template's placeholders in the order name, phone, note; a
        // literal percent sign in the template must be written as %% or format misreads it.
        String postData = String.format(url, ParamUtil.toQueryValue(model.getName()), ParamUtil.toQueryValue(model.getPhone()), ParamUtil.toQueryValue(model.getNote()));
        // The formatted string is the full address passed to the GET.
        String result = HttpUtil.doGetRetry(postData, "utf-8");
        EntryListParser parser = new EntryListParser(result);
        return parser.parse();
    }
}
