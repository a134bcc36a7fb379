/*
 * Supplies one ApiConfig as fixed strings returned by getters, with no state apart from the
 * coupon-check field. Most endpoints share the gateway and mobile service used by
 * ReleaseEnvironment. The three wish-list URLs instead go to a separate host and port, under
 * service wsmobi and version 1. Some URLs are templates: the logistics URL takes %s slots for
 * String.format, and the contracts URL takes {0} and {1} slots in MessageFormat style.
 */
package com.alibaba.android.aliexpress.environment;

public final class DevEnvironment implements ApiConfig {

	@Override
	public String getBaseUrl() {
		return "https://gw.api.alibaba.com/openapi";
	}
	
	@Override
	public String getAppKey() {
		return "YOUR_APP_KEY";
	}

	@Override
	public String getAppSecret() {
		return "YOUR_APP_SECRET";
	}

	@Override
	public String getServiceName() {
		return "aliexpress.mobile";
	}

	@Override
	public String getParamSegment() {
		return "param";
	}

	@Override
	public String getRegisterUrl() {
		return "https://gw.api.alibaba.com/openapi/param/2/aliexpress.mobile/member.register/6";
	}

	@Override
	public String getLoginUrl() {
		return "https://gw.api.alibaba.com/openapi/param/1/aliexpress.mobile/member.login/6";
	}

	@Override
	public String getAccessTokenUrl() {
		return "https://gw.api.alibaba.com/openapi/param/1/aliexpress.mobile/member.askAccessToken/6";
	}

	@Override
	public String getLogisticsUrl() {
		// The three %s slots take, in order, access token, order id and trade way, for example
		// String.format(url, token, orderId, tradeWay).
		return "https://gw.api.alibaba.com/openapi/param/1/aliexpress.mobile/order.getLogisticsInfo/6?" +
				"access_token=%s&orderId=%s&tradeWay=%s&_aop_responseFormat=json";
	}

	@Override
	public String getAddMailingAddressUrl() {
		return "https://gw.api.alibaba.com/openapi/param/1/aliexpress.mobile/mailingAddress.addMailingAddress/6?_aop_responseFormat=json";
	}

	@Override
	public String getDeleteMailingAddressUrl() {
		return "https://gw.api.alibaba.com/openapi/param/1/aliexpress.mobile/mailingAddress.deleteMailingAddress/6";
	}

	@Override
	public String getEditMailingAddressUrl() {
		return "https://gw.api.alibaba.com/openapi/param/1/aliexpress.mobile/mailingAddress.editMailingAddress/6";
	}

	@Override
	public String getMailingAddressInfoUrl() {
		return "https://gw.api.alibaba.com/openapi/param/1/aliexpress.mobile/mailingAddress.listMailingAddresses/6?" +
				"_aop_responseFormat=json";
	}

	@Override
	public String getCheckCouponUrl() {
		// Comes from a field rather than a literal; its path uses the api segment instead of
		// openapi and ends in '?' so parameters can be appended.
		return checkCouponUrl;
	}

	@Override
	public String getContractsUrl() {
		// Uses {0} and {1} placeholders and plain http, unlike the %s slots and https of
		// getLogisticsUrl.
		return "http://gw.api.alibaba.com/openapi/param/1/aliexpress.mobile/order.listContracts/6?" +
				"access_token={0}&orderId={1}&_aop_responseFormat=json";
	}

	@Override
	public String getPlaceOrderUrl() {
		return "https://gw.api.alibaba.com/openapi/param/1/aliexpress.mobile/order.placeOrder/6";
	}

	@Override
	public String getPaymentBaseUrl() {
		return "https://ipaypci.alibaba.com/openapi";
	}

	@Override
	public String getWishListProductsUrl() {
		// Wish-list endpoints use service wsmobi and version 1 on another host, unlike the other
		// endpoints in this class.
		return "http://203.0.113.11:1680/api/param/1/wsmobi/wishlist.getProductList/1";
	}

	@Override
	public String getRemoveWishListUrl() {
		return "http://203.0.113.11:1680/api/param/1/wsmobi/wishlist.removeWishList/1";
	}

	@Override
	public String getAddWishListUrl() {
		return "http://203.0.113.11:1680/api/param/1/wsmobi/wishlist.addToWishList/1";
	}
	
	@Override
	public String getSkuPriceUrl() {
		// Returns null in this environment, so callers get no SKU price endpoint here.
		return null;
	}
	
	private String checkCouponUrl = "https://gw.api.alibaba.com/api/param/1/aliexpress.mobile/coupon.checkCouponCode/6?";
}
