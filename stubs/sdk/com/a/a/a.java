/*
 * Stand-in for the partner sign-in SDK (outside code, obfuscated as com.a.a): the error a
 * sign-in dialog reports when it cannot run.
 */
package com.a.a;

public class a extends Throwable {

	public a(String message) {
		super(message);
	}
}
