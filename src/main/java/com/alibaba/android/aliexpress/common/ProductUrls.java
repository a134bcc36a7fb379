/*
 * Holds the product search base URL in a mutable static field; it ends in '?' so query parameters
 * can be appended.
 */
package com.alibaba.android.aliexpress.common;

public final class ProductUrls {
	public static String productSearchUrl = "http://gw.api.alibaba.com/openapi/param/1/aliexpress.mobile/product.search/6?";
}
