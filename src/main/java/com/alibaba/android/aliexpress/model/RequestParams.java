/*
 * Holds search request parameters as strings, each starting as an empty string rather than null.
 * Callers fill keyword, category, sort, paging, currency, locale, region and price bounds through
 * setters. bizType, lang, shipping, sign, token and format have getters but no setters, so they
 * keep their initial values.
 */
package com.alibaba.android.aliexpress.model;

import java.util.HashMap;

public final class RequestParams {
	private String keyword = "";
	private String category = "";
	/**
	 * No setter exists, so every instance reports this value.
	 */
	private String bizType = "wholesaleProduct";
	private String sort = "";
	private String pageSize = "";
	private String pageNo = "";
	private String currency = "";
	private String locale = "";
	private String region = "";
	private String lang = "";
	private String shipping = "";
	private String minPrice = "";
	private String maxPrice = "";

	private String sign = "";
	private String token = "";
	/**
	 * No setter exists, so the format stays json.
	 */
	private String format = "json";
	/**
	 * setExtras stores the caller's map reference instead of copying its entries, so the caller's
	 * later changes show through getExtras.
	 */
	private HashMap extras = new HashMap();

	public final void setKeyword(String keyword) {
		this.keyword = keyword;
	}

	public final void setExtras(HashMap _extras) {
		this.extras = _extras;
	}

	public final String getKeyword() {
		return keyword;
	}

	public final void setCategory(String category) {
		this.category = category;
	}

	public final String getCategory() {
		return category;
	}

	public final String getBizType() {
		return bizType;
	}
	
	public final void setSort(String sort) {
		this.sort = sort;
	}

	public final String getSort() {
		return sort;
	}

	/**
	 * Paging values are kept as text, so page 2 is passed as "2".
	 */
	public final void setPageSize(String pageSize) {
		this.pageSize = pageSize;
	}

	public final String getPageSize() {
		return pageSize;
	}

	public final void setPageNo(String pageNo) {
		this.pageNo = pageNo;
	}

	public final String getPageNo() {
		return pageNo;
	}

	public final void setCurrency(String currency) {
		this.currency = currency;
	}

	public final String getCurrency() {
		return currency;
	}

	public final void setLocale(String locale) {
		this.locale = locale;
	}

	public final String getLocale() {
		return locale;
	}
	
	public final void setRegion(String region) {
		this.region = region;
	}

	public final String getRegion() {
		return region;
	}

	public final void setMinPrice(String minPrice) {
		this.minPrice = minPrice;
	}

	public final String getLang() {
		return this.lang;
	}

	public final void setMaxPrice(String maxPrice) {
		this.maxPrice = maxPrice;
	}

	public final String getShipping() {
		return this.shipping;
	}
	public final String getMinPrice() {
		return this.minPrice;
	}
	
	public final String getMaxPrice() {
		return this.maxPrice;
	}

	/** 获取数字签名 **/
	public final String getSign() {
		return sign;
	}

	public final String getToken() {
		return token;
	}

	/** 输出格式 **/
	public final String getFormat() {
		return format;
	}

	public final HashMap getExtras() {
		return extras;
	}
}
