/*
 * Supplies the ApiConfig that EnvironmentHolder hands out: app credentials and every endpoint as
 * fixed strings, with no state apart from the coupon-check field. Most endpoints sit under the
 * gateway's openapi path with the mobile service and version 6. Exceptions are payment, which is
 * on another host, and coupon check, which uses the api segment. Templates differ by endpoint:
 * logistics takes %s slots for String.format, while contracts takes {0} and {1} MessageFormat
 * slots.
 */
package com.alibaba.android.aliexpress.environment;

public final class ReleaseEnvironment implements ApiConfig {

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
		// Register uses param version 2, while every other endpoint here uses 1.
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
		// The %s slots take access token, order id and trade way in that order, for example
		// String.format(getLogisticsUrl(), token, orderId, tradeWay).
		return "https://gw.api.alibaba.com/openapi/param/1/aliexpress.mobile/order.getLogisticsInfo/6?" +
				"access_token=%s&orderId=%s&tradeWay=%s&_aop_responseFormat=json";
	}

	@Override
	public String getAddMailingAddressUrl() {
		// Only the add and list mailing-address URLs carry _aop_responseFormat=json; the delete
		// and edit URLs are bare endpoints.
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
		// Comes from a field, uses the api segment instead of openapi, and ends in '?' for
		// appended parameters.
		return checkCouponUrl;
	}

	@Override
	public String getContractsUrl() {
		// The {0} and {1} slots suit MessageFormat, not String.format; this version uses https,
		// where DevEnvironment uses http.
		return "https://gw.api.alibaba.com/openapi/param/1/aliexpress.mobile/order.listContracts/6?" +
				"access_token={0}&orderId={1}&_aop_responseFormat=json";
	}

	@Override
	public String getPlaceOrderUrl() {
		return "https://gw.api.alibaba.com/openapi/param/1/aliexpress.mobile/order.placeOrder/6";
	}

	@Override
	public String getPaymentBaseUrl() {
		// The only endpoint on a different host from the gateway base URL.
		return "https://ipaypci.alibaba.com/openapi";
	}

	@Override
	public String getWishListProductsUrl() {
		// Wish-list endpoints stay on the gateway with version 6, unlike the separate host used by
		// DevEnvironment.
		return "https://gw.api.alibaba.com/openapi/param/1/aliexpress.mobile/wishlist.getProductList/6";
	}
	
	@Override
	public String getRemoveWishListUrl() {
		return "https://gw.api.alibaba.com/openapi/param/1/aliexpress.mobile/wishlist.removeWishList/6";
	}

	@Override
	public String getAddWishListUrl() {
		return "https://gw.api.alibaba.com/openapi/param/1/aliexpress.mobile/wishlist.addToWishList/6";
	}

	@Override
	public String getSkuPriceUrl() {
		// Defined here, whereas DevEnvironment returns null for the SKU price URL.
		return "https://gw.api.alibaba.com/openapi/param/1/aliexpress.mobile/product.getSKUPrice/6";
	}
	
	private String checkCouponUrl = "https://gw.api.alibaba.com/api/param/1/aliexpress.mobile/coupon.checkCouponCode/6?";
}
