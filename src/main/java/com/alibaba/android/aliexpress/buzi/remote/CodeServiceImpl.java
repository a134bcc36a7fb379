/*
 * Builds the coupon check query by appending the code, type and access token to the configured
 * base URL, then parses the retried GET response with CouponParser.
 */
package com.alibaba.android.aliexpress.buzi.remote;

import com.alibaba.android.aliexpress.buzi.service.CodeService;
import com.alibaba.android.aliexpress.environment.ApiConfig;
import com.alibaba.android.aliexpress.environment.EnvironmentHolder;
import com.alibaba.android.aliexpress.error.AppException;
import com.alibaba.android.aliexpress.model.GeoResult;
import com.alibaba.android.aliexpress.net.HttpUtil;
import com.alibaba.android.aliexpress.parser.CouponParser;
import com.alibaba.android.aliexpress.util.ParamUtil;

/**
 * Checks a code of a given type (such as a coupon code) for the signed-in user at the coupon
 * check URL.
 */
public final class CodeServiceImpl implements CodeService {

    /**
     * Taken when the instance is created, so a later environment switch does not affect an
     * existing instance.
     */
    private ApiConfig apiConfig = EnvironmentHolder.getCurrentEnvironment();

    /**
     * key is the access token. The check URL already ends in '?'.
     */
    @Override
    public final GeoResult queryCode(String key, String code, String type) throws AppException {
        StringBuilder sb = new StringBuilder(apiConfig.getCheckCouponUrl());
        sb.append("couponCode=").append(ParamUtil.toQueryValue(code));
        sb.append("&couponType=").append(ParamUtil.toQueryValue(type));
        // The token arrives as the first argument, key, but is appended last.
        sb.append("&access_token=").append(ParamUtil.toQueryValue(key));
        return new CouponParser(HttpUtil.doGetRetry(sb.toString(), "utf-8")).parse();
    }
}
