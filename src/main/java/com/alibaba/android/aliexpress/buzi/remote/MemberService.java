/*
 * Sends member account requests over HTTP and turns each response into a model through its own
 * parser: partner binding checks, login, token refresh, registration, partner binding and
 * creation, and a country lookup. The three partner calls use the signed gateway path. They build
 * the parameter map, build the URL and signature from the shared config, add the signature, then
 * post. Login, refresh and register post unsigned form fields to URLs taken straight from the
 * config. Every call reads the one ApiConfig captured when the instance is created.
 */
package com.alibaba.android.aliexpress.buzi.remote;

import com.alibaba.android.aliexpress.buzi.service.AccountService;
import com.alibaba.android.aliexpress.environment.ApiConfig;
import com.alibaba.android.aliexpress.environment.EnvironmentHolder;
import com.alibaba.android.aliexpress.error.AppException;
import com.alibaba.android.aliexpress.error.ResponseParseException;
import com.alibaba.android.aliexpress.model.PartnerBoundResult;
import com.alibaba.android.aliexpress.model.PartnerRegistration;
import com.alibaba.android.aliexpress.model.MessageRecord;
import com.alibaba.android.aliexpress.model.BaseResult;
import com.alibaba.android.aliexpress.model.PartnerUser;
import com.alibaba.android.aliexpress.model.ProfileInfo;
import com.alibaba.android.aliexpress.model.RecordBean;
import com.alibaba.android.aliexpress.model.SerializableAttr;
import com.alibaba.android.aliexpress.model.UserProfile;
import com.alibaba.android.aliexpress.net.HttpUtil;
import com.alibaba.android.aliexpress.parser.BaseResultParser;
import com.alibaba.android.aliexpress.parser.BindPartnerUserParser;
import com.alibaba.android.aliexpress.parser.CreateAndBindPartnerUserParser;
import com.alibaba.android.aliexpress.parser.LoginResultParser;
import com.alibaba.android.aliexpress.parser.PartnerBoundParser;
import com.alibaba.android.aliexpress.util.AopApiUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 会员相关接口
 */
public final class MemberService implements AccountService {

    /**
     * Each API name and version pair feeds both buildUrl and sign. These fields are public static
     * and not final, so a change made anywhere applies to every later call from every instance.
     */
    public static String partnerBoundApi = "member.isPartnerUserBound";
    public static int partnerBoundVersion = 1;

    public static String bindPartnerUserApi = "member.bindPartnerUser";
    public static int bindPartnerUserVersion = 1;

    public static String createAndBindPartnerUserApi = "member.createAndBindPartnerUser";
    public static int createAndBindPartnerUserVersion = 1;
    /**
     * Read once when the instance is built; each call uses this reference rather than asking
     * EnvironmentHolder again.
     */
    private ApiConfig config = EnvironmentHolder.getCurrentEnvironment(); // 配置

    @Override
    public final PartnerBoundResult isPartnerUserBound(PartnerUser partnerUser)
            throws AppException {
        // The whole map is passed to sign, so every entry put before signing is covered by the
        // signature, including appkey and the response format.
        Map<String, String> sysParams = new HashMap<String, String>();
        sysParams.put("partnerUserId", partnerUser.getPartnerUserId());
        sysParams.put("email", partnerUser.getEmail());
        sysParams.put("partnerType", partnerUser.getPartnerType());
        sysParams.put("appkey", "6");
        // 返回结果类型：JSON
        sysParams.put("_aop_responseFormat", "json");
        String url = AopApiUtil.buildUrl(config.getBaseUrl(),
                config.getServiceName(), partnerBoundApi, partnerBoundVersion, config.getParamSegment(),
                config.getAppKey());
        // The signature is computed over the map before _aop_signature is put in, so it covers the
        // other parameters but not its own entry.
        String signature = AopApiUtil.sign(config.getServiceName(), partnerBoundApi,
                partnerBoundVersion, config.getParamSegment(), config.getAppKey(), config.getAppSecret(),
                sysParams);
        sysParams.put("_aop_signature", signature);

        // The raw POST body goes to PartnerBoundParser, which builds the returned result.
        String param = HttpUtil.doPost(url, sysParams, "utf8");

        return new PartnerBoundParser(param).parse();
    }

    @Override
    public final MessageRecord refreshAccessToken(String refreshToken,
            int memberSeq) throws AppException {
        Map<String, String> sysParams = new HashMap<String, String>();
        // memberSeq is sent as decimal text, so 1024 becomes "1024". Unlike the partner calls,
        // this map is neither signed nor given a response format. It goes to the access token URL
        // from config and is parsed the same way as a login.
        sysParams.put("memberSeq", String.valueOf(memberSeq));
        sysParams.put("refreshToken", refreshToken);
        sysParams.put("appkey", "6");
        String param = HttpUtil.doPost(config.getAccessTokenUrl(), sysParams, "utf8");
        return new LoginResultParser(param).parse();
    }

    @Override
    public final MessageRecord login(String userName, String userPass)
            throws AppException {
        Map<String, String> sysParams = new HashMap<String, String>();
        sysParams.put("name", userName);
        sysParams.put("password", userPass);
        sysParams.put("appkey", "6");

        // Login and token refresh share LoginResultParser, so both return a MessageRecord built
        // the same way.
        String param = HttpUtil.doPost(config.getLoginUrl(), sysParams, "utf8");
        return new LoginResultParser(param).parse();
    }

    @Override
    public final BaseResult register(UserProfile members)
            throws AppException {
        // The form fields are filled from the profile getters exactly as paired below. describe is
        // always sent empty and origin is fixed to "Mobile.android".
        Map<String, String> sysParams = new HashMap<String, String>();
        sysParams.put("email", members.getNickName());
        sysParams.put("firstName", members.getAvatarUrl());
        sysParams.put("lastName", members.getCountry());
        sysParams.put("password", members.getLanguage());
        sysParams.put("repassword", members.getPhone());
        sysParams.put("describe", "");
        sysParams.put("countryCode", members.getEmail());
        sysParams.put("origin", "Mobile.android");
        sysParams.put("appkey", "6");
        // Registration is read only into a BaseResult, through BaseResultParser.
        String param = HttpUtil.doPost(config.getRegisterUrl(), sysParams, "utf8");
        return new BaseResultParser(param).parse();
    }

    /**
     * Binds an existing login to a partner account. It is signed in the same order as
     * isPartnerUserBound: the parameters first, then the URL, then the signature added last.
     */
    @Override
    public final SerializableAttr bindPartnerUser(ProfileInfo loginParam)
            throws AppException {
        Map<String, String> sysParams = new HashMap<String, String>();
        // The four values come from the ProfileInfo getters as paired here; origin and appkey are
        // fixed.
        sysParams.put("loginId", loginParam.getNickName());
        sysParams.put("password", loginParam.getAvatarUrl());
        sysParams.put("partnerUserId", loginParam.getCountry());
        sysParams.put("partnerType", loginParam.getLanguage());
        sysParams.put("origin", "Mobile.android");
        sysParams.put("appkey", "6");
        // 返回结果类型：JSON
        sysParams.put("_aop_responseFormat", "json");

        String url = AopApiUtil.buildUrl(config.getBaseUrl(), config.getServiceName(), bindPartnerUserApi,
                bindPartnerUserVersion, config.getParamSegment(), config.getAppKey());

        String signature = AopApiUtil.sign(config.getServiceName(), bindPartnerUserApi,
                bindPartnerUserVersion, config.getParamSegment(), config.getAppKey(), config.getAppSecret(),
                sysParams);
        sysParams.put("_aop_signature", signature);

        String param = HttpUtil.doPost(url, sysParams, "utf8");

        return new BindPartnerUserParser(param).parse();
    }

    @Override
    public final RecordBean createAndBindPartnerUser(PartnerRegistration loginParam)
            throws AppException {

        // partnerUserId is put twice from the same getter, so the map ends up with a single entry
        // holding that value.
        Map<String, String> systemPara = new HashMap<String, String>();
        systemPara.put("email", loginParam.getStreet());
        systemPara.put("password", loginParam.getCity());
        systemPara.put("partnerUserId", loginParam.getMobile());
        systemPara.put("repassword", loginParam.getProvince());
        systemPara.put("firstName", loginParam.getCountry());
        systemPara.put("lastName", loginParam.getZipCode());
        systemPara.put("countryCode", loginParam.getPhone());
        systemPara.put("partnerUserId", loginParam.getMobile());
        systemPara.put("partnerType", loginParam.getRemark());
        systemPara.put("appkey", "6");
        systemPara.put("origin", "Mobile.android");
        // 返回结果类型：JSON
        systemPara.put("_aop_responseFormat", "json");
        String url = AopApiUtil.buildUrl(config.getBaseUrl(),
                config.getServiceName(), createAndBindPartnerUserApi,
                createAndBindPartnerUserVersion, config.getParamSegment(), config.getAppKey());

        // Signed over systemPara as it stands at this point; the signature entry is added only
        // afterwards.
        String signature = AopApiUtil.sign(config.getServiceName(), createAndBindPartnerUserApi,
                createAndBindPartnerUserVersion, config.getParamSegment(), config.getAppKey(),
                config.getAppSecret(), systemPara);
        systemPara.put("_aop_signature", signature);

        String param = HttpUtil.doPost(url, systemPara, "utf8");
        return new CreateAndBindPartnerUserParser(param).parse();
    }

    /**
     * 读取响应中的 code 字段
     */
    @Override
    public final String getCountryCode() throws AppException {
        // GET through the retrying helper to a fixed address. The body must be a JSON object with
        // a "code" string. If the body is not JSON, or the key is missing (org.json getString
        // throws in that case), the JSONException is rethrown as a ResponseParseException that
        // carries the whole body.
        String json = HttpUtil.doGetRetry(
                "http://mobi.aliexpress.com/ipLocationService.htm",
                "utf-8");
        JSONObject jo = null;
        try {
            jo = new JSONObject(json);
            return jo.getString("code");
        } catch (JSONException e) {
            throw new ResponseParseException("the result is not a json string:"
                    + json, e);
        }
    }
}
