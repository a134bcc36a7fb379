/*
 * Each implementation answers every getter with text for its own environment, so callers reach
 * another server by using another instance without changing the calls themselves.
 */
package com.alibaba.android.aliexpress.environment;

/**
 * The endpoints and credentials of one server environment (release, test or dev).
 */
public interface ApiConfig {

	String getBaseUrl();

	String getAppKey();

	String getAppSecret();

	String getServiceName();

	String getParamSegment();

	String getRegisterUrl();

	String getLoginUrl();

	String getAccessTokenUrl();

	String getLogisticsUrl();

	String getAddMailingAddressUrl();

	String getDeleteMailingAddressUrl();

	String getEditMailingAddressUrl();

	String getMailingAddressInfoUrl();

	String getCheckCouponUrl();

	String getContractsUrl();

	String getPlaceOrderUrl();

	String getPaymentBaseUrl();

	String getWishListProductsUrl();

	String getRemoveWishListUrl();

	String getAddWishListUrl();

	String getSkuPriceUrl();
}
