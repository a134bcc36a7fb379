/*
 * Stand-in for the partner sign-in SDK (the Facebook Android SDK, com.facebook.android): an error
 * answered by the partner service, with its code and type.
 */
package com.facebook.android;

public class FacebookError extends RuntimeException {

	private final int code;
	private final String type;

	public FacebookError(String message, String type, int code) {
		super(message);
		this.type = type;
		this.code = code;
	}

	public int getErrorCode() {
		return code;
	}

	public String getErrorType() {
		return type;
	}
}
