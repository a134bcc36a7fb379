/*
 * Stand-in for the partner sign-in SDK (the Facebook Android SDK, com.facebook.android): the error
 * a sign-in dialog reports when it cannot run.
 */
package com.facebook.android;

public class DialogError extends Throwable {

	public DialogError(String message) {
		super(message);
	}
}
