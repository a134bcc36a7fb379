/*
 * Fetches seller information for one admin sequence value. The value is URL-encoded into a fixed
 * gateway URL, fetched by HTTP GET with "utf-8" and parsed by SellerInfoParser.
 */
package com.alibaba.android.aliexpress.buzi.remote;

import com.alibaba.android.aliexpress.buzi.service.SellerInfoService;
import com.alibaba.android.aliexpress.error.AppException;
import com.alibaba.android.aliexpress.net.HttpUtil;
import com.alibaba.android.aliexpress.model.SellerInfoResult;
import com.alibaba.android.aliexpress.parser.SellerInfoParser;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.MessageFormat;

public final class SellerInfoApi implements SellerInfoService {
	@Override
	public final SellerInfoResult getSellerInfo(final String admin) throws AppException {
		// MessageFormat puts the encoded string in place of {0} without number formatting. A null
		// admin reaches it as null and shows up as "null" in the URL.
		final String url = MessageFormat.format("http://gw.api.shop.example/openapi/param/1/aliexpress.mobile/product.getSellerInfo/6?adminSeq={0}&_aop_responseFormat=json", new Object[]{encodeParam(admin)});
		return new SellerInfoParser(HttpUtil.doGet(url, "utf-8")).parse();
	}

	/**
	 * Unlike AddressApi's encoder, this one is null-safe and returns null for null input.
	 */
	private static String encodeParam(final String param) {
		if (param == null) {
			return null;
		}
		try {
			return URLEncoder.encode(param, "utf-8");
		} catch (UnsupportedEncodingException e) {
			throw new RuntimeException("failed to encode url");
		}
	}



}
