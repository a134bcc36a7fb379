/*
 * Asks a remote endpoint about updates for the given version code with a plain GET. Returns the
 * StatusResponse parsed by StatusResponseParser, or null when anything fails.
 */
package com.alibaba.android.aliexpress.buzi.remote;

import com.alibaba.android.aliexpress.buzi.service.UpdateService;
import com.alibaba.android.aliexpress.model.StatusResponse;
import com.alibaba.android.aliexpress.net.HttpUtil;
import com.alibaba.android.aliexpress.parser.StatusResponseParser;

public final class UpdateChecker implements UpdateService
{
    @Override
    public final StatusResponse checkForUpdate(int versionCode)
    {
        StatusResponse status = null;

        try
        {
            String json = HttpUtil.doGet("http://gw.api.alibaba.com/openapi/param/1/aliexpress.mobile/androidclient.checkForUpdate/6?_aop_responseFormat=json&verCode=" + versionCode, "utf-8");

            // A null response skips parsing and leaves the result null.
            if (json != null) {
                StatusResponseParser parser = new StatusResponseParser(json);
                status = parser.parse();
            }
        }
        catch (Exception e)
        {
            // A request error and a parse error both end here with null, so callers cannot tell
            // them apart from a null response.
            return status;
        }
        return status;
    }
}
