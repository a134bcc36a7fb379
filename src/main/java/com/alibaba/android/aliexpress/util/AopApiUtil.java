/*
 * Builds gateway URLs and request signatures for open API calls. buildUrl and sign share apiPath,
 * so a call's URL and its signature always name the same path.
 */
package com.alibaba.android.aliexpress.util;

import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.util.Map;
import java.util.TreeMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Addresses and signs the gateway's open API calls. An API lives at
 * gateway/protocol/version/namespace/name/appKey; its signature is the HMAC-SHA1, keyed with the
 * app secret, of that path without the gateway followed by every parameter's name and value in
 * name order, written as upper-case hex.
 */
public final class AopApiUtil {

	private AopApiUtil() {
	}

	public static String buildUrl(String gatewayUrl, String namespace, String apiName, int version,
			String protocol, String appKey) {
		return gatewayUrl + "/" + apiPath(namespace, apiName, version, protocol, appKey);
	}

	public static String sign(String namespace, String apiName, int version, String protocol,
			String appKey, String appSecret, Map<String, String> params) {
		// For example, protocol "p", version 1, namespace "ns", name "get" and key "k" give
		// "p/1/ns/get/k", and the params {b=2, a=1} then append "a1b2".
		StringBuilder data = new StringBuilder(apiPath(namespace, apiName, version, protocol, appKey));
		// The TreeMap copy sorts names in String order, with upper case before lower, and leaves
		// the caller's map unchanged. A null name throws, and a null value is appended as "null".
		for (Map.Entry<String, String> entry : new TreeMap<String, String>(params).entrySet()) {
			data.append(entry.getKey()).append(entry.getValue());
		}
		try {
			Mac mac = Mac.getInstance("HmacSHA1");
			mac.init(new SecretKeySpec(appSecret.getBytes("UTF-8"), "HmacSHA1"));
			byte[] digest = mac.doFinal(data.toString().getBytes("UTF-8"));
			StringBuilder hex = new StringBuilder();
			for (byte b : digest) {
				// The mask turns each byte into a value from 0 to 255, so every byte gives exactly
				// two digits and the 20-byte digest gives 40 characters.
				hex.append(String.format("%02X", b & 0xff));
			}
			return hex.toString();
		} catch (GeneralSecurityException e) {
			// Both checked failures are rethrown unchecked, so callers of sign declare nothing.
			throw new RuntimeException("failed to sign " + apiName, e);
		} catch (UnsupportedEncodingException e) {
			throw new RuntimeException("failed to sign " + apiName, e);
		}
	}

	private static String apiPath(String namespace, String apiName, int version, String protocol, String appKey) {
		return protocol + "/" + version + "/" + namespace + "/" + apiName + "/" + appKey;
	}
}
