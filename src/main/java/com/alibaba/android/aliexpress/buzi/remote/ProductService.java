/*
 * Fetches product data from the gateway: full product detail as raw text, SKU prices and spec
 * descriptions, with parsers turning bodies into models. The static detail fetch and the static
 * parser need no instance, so raw detail text can be stored and parsed later; RecentItemCache does
 * this through parseWholeProductDetail. Only getSkuPrice reads the instance's ApiConfig, and the
 * other requests use fixed gateway addresses.
 */
package com.alibaba.android.aliexpress.buzi.remote;

import com.alibaba.android.aliexpress.buzi.service.ProductDescriptionService;
import com.alibaba.android.aliexpress.environment.ApiConfig;
import com.alibaba.android.aliexpress.environment.EnvironmentHolder;
import com.alibaba.android.aliexpress.error.AppException;
import com.alibaba.android.aliexpress.error.ResponseParseException;
import com.alibaba.android.aliexpress.model.SearchResult;
import com.alibaba.android.aliexpress.model.ShipmentDetail;
import com.alibaba.android.aliexpress.model.ValueHolder;
import com.alibaba.android.aliexpress.net.HttpUtil;
import com.alibaba.android.aliexpress.parser.ProductDescriptionParser;
import com.alibaba.android.aliexpress.parser.ProductSkuParser;
import com.alibaba.android.aliexpress.parser.WholeProductDetailParser;
import com.alibaba.android.aliexpress.util.ParamUtil;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;

/**
 * 获取商品信息的接口
 */
public final class ProductService implements ProductDescriptionService {
    private ApiConfig config = null;

    public ProductService() {
        // Read when the instance is constructed; only getSkuPrice uses it.
        config = EnvironmentHolder.getCurrentEnvironment();
    }

    /**
     * Static so that stored detail JSON can be parsed without an instance, as
     * RecentItemCache.loadEntry does. Parse failures propagate to the caller.
     */
    public static SearchResult parseWholeProductDetail(String json)
            throws ResponseParseException {
        return new WholeProductDetailParser(json).parse();
    }

    /**
     * 以 Get 方式请求商品详情，返回原始响应
     * 
     * @param productId
     *            商品Id
     */
    public static String getProductDetailJson(String productId) throws AppException {
        // MessageFormat replaces {0} with the encoded productId.
        final String getProductDetailGetApi = "https://gw.api.alibaba.com/openapi/param/1/aliexpress.mobile/product.getWholeProductDetail/6?productId={0}&_aop_responseFormat=json";
        String url = MessageFormat.format(getProductDetailGetApi,
                ParamUtil.toQueryValue(productId));
        // Plain GET; the body is returned unparsed, leaving parsing to the caller, for example
        // through parseWholeProductDetail.
        return HttpUtil.doGet(url, "utf-8");
    }

    /**
     * The price of one SKU of a product <br/>
     * 
     * @param productId
     *            商品Id <b>示例：</b> itemId: 1234567。
     * @param productSKUPropertyIds
     *            商品SKU属性id <b>示例：</b> 200000120:188053639。
     * @return 解析后的结果
     * @throws ResponseParseException
     *             if request failed
     */
    public final ShipmentDetail getSkuPrice(String productId,
            String productSKUPropertyIds) throws AppException {

        // Posted unsigned to the configured SKU price URL, with the property ids sent as skuAttr
        // in the form shown above.
        Map<String, String> sysParams = new HashMap<String, String>();
        sysParams.put("productId", productId);
        sysParams.put("skuAttr", productSKUPropertyIds);

        String url = config.getSkuPriceUrl();

        String param = HttpUtil.doPost(url, sysParams, "utf-8");

        return new ProductSkuParser(param).parse();
    }

    @Override
    public final ValueHolder getProductDescription(String productId)
            throws AppException {
        // The mode is fixed to SPEC.
        final String getProductDetailGetApi = "https://gw.api.alibaba.com/openapi/param/1/aliexpress.mobile/product.description/6?productId={0}&mode=SPEC";
        // productId is encoded before it replaces {0}.
        String url = MessageFormat.format(getProductDetailGetApi,
                ParamUtil.toQueryValue(productId));
        String body = HttpUtil.doGet(url, "utf-8");
        return new ProductDescriptionParser(body).parse();
    }
}
