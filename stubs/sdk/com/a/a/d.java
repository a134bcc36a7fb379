/*
 * Stand-in for the partner sign-in SDK (outside code, obfuscated as com.a.a): the listener that
 * the sign-in dialog reports to. Only the members the app calls.
 */
package com.a.a;

import android.os.Bundle;

public interface d {

	/** The user cancelled the sign-in dialog. */
	void a();

	/** The sign-in completed; the bundle holds the access token. */
	void a(Bundle values);

	/** The dialog itself failed. */
	void a(a dialogError);

	/** The partner service refused the sign-in. */
	void a(e partnerError);
}
