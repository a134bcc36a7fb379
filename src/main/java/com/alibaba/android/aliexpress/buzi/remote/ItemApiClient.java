/*
 * Builds request URLs for wish-list and shipping calls and fetches each with the retrying GET.
 * Each response text goes to a matching parser, whose result is returned. Wish-list base URLs come
 * from the ApiConfig read at construction, while the shipping URL is fixed. Any AppException from
 * the request or the parser propagates to the caller.
 */
package com.alibaba.android.aliexpress.buzi.remote;

import com.alibaba.android.aliexpress.buzi.service.ShippingService;
import com.alibaba.android.aliexpress.environment.ApiConfig;
import com.alibaba.android.aliexpress.environment.EnvironmentHolder;
import com.alibaba.android.aliexpress.error.AppException;
import com.alibaba.android.aliexpress.model.BaseResult;
import com.alibaba.android.aliexpress.model.ListResponse;
import com.alibaba.android.aliexpress.model.ResultList;
import com.alibaba.android.aliexpress.net.HttpUtil;
import com.alibaba.android.aliexpress.parser.BaseResultParser;
import com.alibaba.android.aliexpress.parser.ListResponseParser;
import com.alibaba.android.aliexpress.parser.ShippingMethodParser;
import com.alibaba.android.aliexpress.util.ParamUtil;

import java.text.MessageFormat;

public final class ItemApiClient implements ShippingService
{
    /**
     * Read once in the constructor from EnvironmentHolder, and used by all three wish-list methods
     * for their base URLs.
     */
    private ApiConfig apiConfig;

    public ItemApiClient()
    {
        this.apiConfig = EnvironmentHolder.getCurrentEnvironment();
    }

    @Override
    public final ListResponse getWishList(String accessToken, int offset)
            throws AppException
    {
        // For token abc and offset 20 the query is ?access_token=abc&startNum=20&pageSize=10, so
        // pages are always ten items. Values are appended unescaped, so they must already be
        // query-ready.
        StringBuilder builder = new StringBuilder();
        builder.append(this.apiConfig.getWishListProductsUrl());
        builder.append("?access_token=").append(accessToken);
        builder.append("&startNum=").append(offset);
        builder.append("&pageSize=10");
        String result = HttpUtil.doGetRetry(builder.toString(), "utf-8");
        ListResponseParser parser = new ListResponseParser(result);
        return parser.parse();
    }

    @Override
    public final BaseResult addToWishList(String accessToken, String itemId, String itemType)
            throws AppException
    {
        // The query is shaped the same as in removeFromWishList; only the base URL differs, and
        // the response is read as a BaseResult.
        StringBuilder builder = new StringBuilder();
        builder.append(this.apiConfig.getAddWishListUrl());
        builder.append("?access_token=").append(accessToken);
        builder.append("&itemId=").append(itemId);
        builder.append("&itemType=").append(itemType);
        String result = HttpUtil.doGetRetry(builder.toString(), "utf-8");
        BaseResultParser parser = new BaseResultParser(result);
        return parser.parse();
    }

    @Override
    public final BaseResult removeFromWishList(String accessToken, String itemId, String itemType)
            throws AppException
    {
        StringBuilder builder = new StringBuilder();
        builder.append(this.apiConfig.getRemoveWishListUrl());
        builder.append("?access_token=").append(accessToken);
        builder.append("&itemId=").append(itemId);
        builder.append("&itemType=").append(itemType);
        String result = HttpUtil.doGetRetry(builder.toString(), "utf-8");
        BaseResultParser parser = new BaseResultParser(result);
        return parser.parse();
    }

    /**
     * The shipping methods, with cost and delivery time, for a quantity of a product sent to a
     * country (its two-letter code).
     */
    @Override
    public final ResultList getShippingMethods(String productId, String country, String quantity)
            throws AppException
    {
        // ParamUtil query-escapes each value before MessageFormat substitutes it into {0}, {1} and
        // {2}. The final parameter asks for a JSON response.
        String url = MessageFormat.format("https://gw.api.alibaba.com/openapi/param/1/aliexpress.mobile/freight.calculateFreight/6?productId={0}&country={1}&count={2}&_aop_responseFormat=json",
                ParamUtil.toQueryValue(productId), ParamUtil.toQueryValue(country), ParamUtil.toQueryValue(quantity));
        String result = HttpUtil.doGetRetry(url, "utf-8");
        return new ShippingMethodParser(result).parse();
    }
}
