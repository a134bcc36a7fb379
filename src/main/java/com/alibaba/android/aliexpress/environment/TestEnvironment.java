/*
 * Supplies an ApiConfig for test hosts: plain-http endpoints spread over several hosts and ports
 * under the wsmobi service, plus app credentials as literal strings. Several getters return an
 * empty string or null where no endpoint is set, so callers meet both forms. EnvironmentHolder
 * creates an instance, but getCurrentEnvironment does not return it.
 */
package com.alibaba.android.aliexpress.environment;

public final class TestEnvironment implements ApiConfig {

	@Override
	public String getAppKey() {
		return "YOUR_APP_KEY";
	}

	@Override
	public String getAppSecret() {
		return "YOUR_APP_SECRET";
	}

	@Override
	public String getBaseUrl() {
		return "http://203.0.113.10:1680/api";
	}
	
	@Override
	public String getServiceName() {
		return "wsmobi";
	}

	@Override
	public String getParamSegment() {
		return "param";
	}

	@Override
	public String getRegisterUrl() {
		return "http://203.0.113.10:1680/api/param/2/wsmobi/member.register/6?_aop_responseFormat=json";
	}

	@Override
	public String getLoginUrl() {
		// Login and access-token URLs carry {0} and {1} query placeholders, where the other
		// environments return bare URLs.
		return "http://203.0.113.10:1680/api/param/1/wsmobi/member.login/6?name={0}&password={1}&_aop_responseFormat=json";
	}

	@Override
	public String getAccessTokenUrl() {
		return "http://203.0.113.10:1680/api/param/1/wsmobi/member.askAccessToken/6?memberSeq={0}&refreshToken={1}&_aop_responseFormat=json";
	}

	@Override
	public String getLogisticsUrl() {
		// Calls version 5 of logistics, with the same three %s slots as the other environments.
		return "http://203.0.113.10:1680/api/param/1/wsmobi/order.getLogisticsInfo/5?" +
				"access_token=%s&orderId=%s&tradeWay=%s&_aop_responseFormat=json";
	}

	@Override
	public String getAddMailingAddressUrl() {
		return "http://203.0.113.11:1680/api/param/1/wsmobi/doManageMailingAddress/1?_aop_responseFormat=json";
	}

	@Override
	public String getDeleteMailingAddressUrl() {
		return "";
	}

	@Override
	public String getEditMailingAddressUrl() {
		return "";
	}

	@Override
	public String getMailingAddressInfoUrl() {
		// Asks for XML responses, while the add mailing-address URL asks for JSON.
		return "http://203.0.113.12:1780/api/param/1/wsmobi/getMailingAddressInfo?_aop_responseFormat=xml";
	}

	@Override
	public String getCheckCouponUrl() {
		// Coupon check goes to a .htm page rather than the API path and ends in '?' for
		// parameters.
		return "http://203.0.113.13/order/ajax/check_coupon_code.htm?";
	}

	@Override
	public String getContractsUrl() {
		return "http://203.0.113.11:1680/api/param/1/wsmobi/order.getContracts/1?" +
		"access_token={0}&orderId={1}&_aop_responseFormat=json";
	}

	@Override
	public String getPlaceOrderUrl() {
		// Place order and payment base return null, while delete, edit and the wish-list getters
		// return an empty string.
		return null;
	}

	@Override
	public String getPaymentBaseUrl() {
		return null;
	}

	@Override
	public String getRemoveWishListUrl() {
		return "";
	}

	@Override
	public String getAddWishListUrl() {
		return "";
	}

	@Override
	public String getSkuPriceUrl() {
		// The only https URL here: the same SKU price endpoint as ReleaseEnvironment, but with a
		// trailing '?'.
		return "https://gw.api.alibaba.com/openapi/param/1/aliexpress.mobile/product.getSKUPrice/6?";
	}

	@Override
	public String getWishListProductsUrl() {
		return "";
	}
}
