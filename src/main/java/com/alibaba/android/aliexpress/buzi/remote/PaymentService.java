/*
 * Sends card payments and payment checks to the escrow gateway. Each call serializes its request
 * to JSON, encodes it as Base64 text, and puts it in a form map with the access token and response
 * format. It then builds the URL and signature from the payment base URL, the fixed
 * "com.alibaba.intl.escrow" namespace and version 1, adds the signature and posts. Serialization
 * failures are rethrown as ResponseParseException before any request is sent. Responses are read
 * with each parser's parseData.
 */
package com.alibaba.android.aliexpress.buzi.remote;

import com.alibaba.android.aliexpress.buzi.service.PaymentGateway;
import com.alibaba.android.aliexpress.environment.ApiConfig;
import com.alibaba.android.aliexpress.environment.EnvironmentHolder;
import com.alibaba.android.aliexpress.error.AppException;
import com.alibaba.android.aliexpress.error.ResponseParseException;
import com.alibaba.android.aliexpress.model.CardPaymentRequest;
import com.alibaba.android.aliexpress.model.ErrorResponse;
import com.alibaba.android.aliexpress.model.PaymentContracts;
import com.alibaba.android.aliexpress.model.TradeDetails;
import com.alibaba.android.aliexpress.net.HttpUtil;
import com.alibaba.android.aliexpress.parser.CardPaymentParser;
import com.alibaba.android.aliexpress.parser.PaymentCheckParser;
import com.alibaba.android.aliexpress.util.AopApiUtil;
import com.ali.andlabs.media.Base64Encoder;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

public final class PaymentService implements PaymentGateway {
    private ApiConfig config = EnvironmentHolder.getCurrentEnvironment(); // 配置

    /**
     * 执行支付接口
     */
    @Override
    public final ErrorResponse payByCard(
            CardPaymentRequest cardPaymentRequest, String access_token)
            throws AppException {
        String paymentInfo = null;
        try {
            // The request becomes JSON, then a string, then Base64. A JSONException here means the
            // request object could not be turned into JSON, so nothing is sent.
            paymentInfo = Base64Encoder.encode(cardPaymentRequest.toJson()
                    .toString());
        } catch (JSONException e) {
            throw new ResponseParseException(
                    "failed to marsh the object to json string:pay:", e);
        }

        Map<String, String> sysParams = new HashMap<String, String>();
        sysParams.put("paymentInfo", paymentInfo);
        sysParams.put("access_token", access_token);
        // 返回结果类型：JSON
        sysParams.put("_aop_responseFormat", "json");
        // Uses the payment base URL rather than the general base URL used by member calls. The
        // namespace, API name and version appear again in sign and must match these values.
        String url = AopApiUtil.buildUrl(config.getPaymentBaseUrl(),
                "com.alibaba.intl.escrow", "payment.ccPaymentService", 1,
                config.getParamSegment(), config.getAppKey());
        // Signed over paymentInfo, access_token and _aop_responseFormat; the signature entry is
        // added only after this.
        String signature = AopApiUtil.sign("com.alibaba.intl.escrow",
                "payment.ccPaymentService", 1, config.getParamSegment(), config.getAppKey(),
                config.getAppSecret(), sysParams);
        sysParams.put("_aop_signature", signature);

        String param = HttpUtil.doPost(url, sysParams, "utf-8");
        return new CardPaymentParser(param).parseData();
    }

    /**
     * 支付查询接口
     */
    @Override
    public final TradeDetails checkPayment(PaymentContracts paymentCheckParameter,
            String access_token) throws AppException {
        String paymentCheckParameterStr = null;
        try {
            // Like paymentInfo, this is sent as Base64 of its JSON text.
            paymentCheckParameterStr = paymentCheckParameter
                    .toEncodedString();
        } catch (JSONException e) {
            throw new ResponseParseException(
                    "failed to marsh the object to json string:isPaymentAvailable:",
                    e);
        }

        Map<String, String> sysParams = new HashMap<String, String>();
        // The encoded check request travels as requestInfo rather than paymentInfo.
        sysParams.put("requestInfo", paymentCheckParameterStr);
        sysParams.put("access_token", access_token);
        // 返回结果类型：JSON
        sysParams.put("_aop_responseFormat", "json");
        String url = AopApiUtil.buildUrl(config.getPaymentBaseUrl(),
                "com.alibaba.intl.escrow", "payment.checkoutService", 1,
                config.getParamSegment(), config.getAppKey());
        String signature = AopApiUtil.sign("com.alibaba.intl.escrow",
                "payment.checkoutService", 1, config.getParamSegment(), config.getAppKey(),
                config.getAppSecret(), sysParams);
        sysParams.put("_aop_signature", signature);

        // Same signed post as payByCard, but to payment.checkoutService and parsed by
        // PaymentCheckParser.
        String param = HttpUtil.doPost(url, sysParams, "utf-8");

        return new PaymentCheckParser(param).parseData();
    }

}
