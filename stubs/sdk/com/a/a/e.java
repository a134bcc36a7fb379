/*
 * Stand-in for the partner sign-in SDK (outside code, obfuscated as com.a.a): an error answered
 * by the partner service, with its code (a) and type (b).
 */
package com.a.a;

public class e extends RuntimeException {

	private final int code;
	private final String type;

	public e(String message, String type, int code) {
		super(message);
		this.type = type;
		this.code = code;
	}

	public int a() {
		return code;
	}

	public String b() {
		return type;
	}
}
