/*
 * Sends the mailing-address operations (list, add, update, delete) as HTTP GET requests. Each
 * method appends URL-encoded parameters to a base URL taken from the ApiConfig captured at
 * construction. The request goes through HttpUtil with "utf-8", and the response is parsed into a
 * Pagination or AddressList. The list and add base URLs are extended with "&", so they must
 * already carry a query string; delete and edit start one with "?".
 */
package com.alibaba.android.aliexpress.buzi.remote;

import com.alibaba.android.aliexpress.buzi.service.AddressService;
import com.alibaba.android.aliexpress.environment.ApiConfig;
import com.alibaba.android.aliexpress.environment.EnvironmentHolder;
import com.alibaba.android.aliexpress.error.AppException;
import com.alibaba.android.aliexpress.error.ResponseParseException;
import com.alibaba.android.aliexpress.net.HttpUtil;
import com.alibaba.android.aliexpress.model.Address;
import com.alibaba.android.aliexpress.model.AddressList;
import com.alibaba.android.aliexpress.model.Pagination;
import com.alibaba.android.aliexpress.parser.AddressListParser;
import com.alibaba.android.aliexpress.parser.PaginationParser;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public final class AddressApi implements AddressService {
	/**
	 * The environment is read once per instance, so later environment changes do not reach this
	 * object.
	 */
	private ApiConfig config = EnvironmentHolder.getCurrentEnvironment();

	@Override
	public final Pagination deleteAddress(String accessToken, final int id) throws AppException {
		StringBuilder builder = new StringBuilder(this.config.getDeleteMailingAddressUrl());
		// If the token is null, encodeToken returns null and StringBuilder appends the text
		// "null". The int id is appended in decimal.
		builder.append("?access_token=").append(encodeToken(accessToken)).append("&aop_responseFormat=json").append("&id=").append(id);
		return new PaginationParser(HttpUtil.doGet(builder.toString(), "utf-8")).parse();
	}

	@Override
	public final AddressList getAddressList(String accessToken) throws AppException {
		StringBuilder builder = new StringBuilder(this.config.getMailingAddressInfoUrl());
		builder.append("&access_token=").append(encodeToken(accessToken));
		// List and update go through doGetRetry; adding goes through doGetNoRetry.
		return new AddressListParser(HttpUtil.doGetRetry(builder.toString(), "utf-8")).parse();
	}
	
	@Override
	public final Pagination addAddress(String token, final Address addr) throws AppException {
		StringBuilder builder = new StringBuilder(this.config.getAddMailingAddressUrl());
		builder.append("&access_token=").append(encodeToken(token));	
		builder.append("&contactPerson=").append(encodeParam(addr.getStreetAddress()));
		builder.append("&country=").append(encodeParam(addr.getCity()));
		builder.append("&address=").append(encodeParam(addr.getFirstName()));
		if(addr.getLastName() != null){
			builder.append("&address2=").append(encodeParam(addr.getLastName()));
		}
		builder.append("&city=").append(encodeParam(addr.getPhone()));
		builder.append("&province=").append(encodeParam(addr.getProvince()));
		builder.append("&zip=").append(encodeParam(addr.getAddressLine2()));
		builder.append("&phoneCountry=").append(encodeParam(addr.getCountryCode()));
		builder.append("&phoneArea=").append(encodeParam(addr.getPostalCode()));
		builder.append("&phoneNumber=").append(encodeParam(addr.getCountryName()));
		if(addr.getMobileNo() != null){
			builder.append("&mobileNo=").append(encodeParam(addr.getMobileNo()));
		}
		return new PaginationParser(HttpUtil.doGetNoRetry(builder.toString(), "utf-8")).parse();
	}
	
	@Override
	public final Pagination updateAddress(String token, final Address addr)
			throws AppException {
		
		StringBuilder builder = new StringBuilder(this.config.getEditMailingAddressUrl());
		builder.append("?access_token=").append(encodeToken(token));
		builder.append("&aop_responseFormat=json");
		// The id is appended as it is, without URL encoding.
		builder.append("&id=").append(addr.getId());
		
		builder.append("&address=").append(encodeParam(addr.getFirstName()));
		if(addr.getLastName() != null){
			builder.append("&address2=").append(encodeParam(addr.getLastName()));
		}
		builder.append("&country=").append(encodeParam(addr.getCity()));
		builder.append("&province=").append(encodeParam(addr.getProvince()));
		builder.append("&city=").append(encodeParam(addr.getPhone()));
		// Each of the three fax parameters is sent only when its value is non-null.
		if(addr.getDistrictCode() != null){
			builder.append("&faxNumber=").append(encodeParam(addr.getDistrictCode()));
		}
		if(addr.getCityCode() != null){
			builder.append("&faxArea=").append(encodeParam(addr.getCityCode()));
		}
		if(addr.getStateCode() != null){
			builder.append("&faxCountry=").append(encodeParam(addr.getStateCode()));
		}
		builder.append("&phoneNumber=").append(encodeParam(addr.getCountryName()));
		builder.append("&phoneArea=").append(encodeParam(addr.getPostalCode()));
		builder.append("&phoneCountry=").append(encodeParam(addr.getCountryCode()));
		// Unlike in addAddress, mobileNo is always appended here, so it must be non-null.
		builder.append("&mobileNo=").append(encodeParam(addr.getMobileNo()));
		builder.append("&contactPerson=").append(encodeParam(addr.getStreetAddress()));
		builder.append("&zip=").append(encodeParam(addr.getAddressLine2()));
		return new PaginationParser(HttpUtil.doGetRetry(builder.toString(), "utf-8")).parse();
	}
	
	/**
	 * Lets a null token pass through unencoded instead of failing inside URLEncoder.
	 */
	private static String encodeToken(final String token){
		return token == null ? null : encodeParam(token);
	}
	
	/**
	 * Uses form encoding, so "12 Main St" becomes "12+Main+St". The checked encoding exception is
	 * rethrown as an unchecked RuntimeException.
	 */
	private static String encodeParam(final String param){
		try {
			return URLEncoder.encode(param, "utf8");
		} catch (UnsupportedEncodingException e) {
			throw new RuntimeException("failed to encode url");
		}
	}
	
}
