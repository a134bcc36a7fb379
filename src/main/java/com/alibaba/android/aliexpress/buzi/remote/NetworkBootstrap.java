/*
 * Fills the runtime's language and country from the phone's locale at start-up, and separately
 * asks the server for the country it places the phone in. init only writes fields on the
 * application object, while load makes the remote call and returns the code without storing it.
 */
package com.alibaba.android.aliexpress.buzi.remote;

import android.app.Activity;

import com.alibaba.android.aliexpress.buzi.AERunTime;
import com.alibaba.android.aliexpress.error.AppException;

import java.util.Locale;

/**
 * Start-up settings that the requests depend on: the phone's language and country, and the
 * country the server locates the phone in.
 */
public final class NetworkBootstrap {

	/**
	 * Takes the language and country of the phone's locale into the runtime.
	 */
	public final void init(Activity activity) {
		// The application must be an AERunTime, or this cast throws ClassCastException.
		AERunTime runTime = (AERunTime) activity.getApplication();
		Locale locale = activity.getResources().getConfiguration().locale;
		runTime.language = locale.getLanguage();
		// A locale with no country, such as plain "en", keeps whatever countryCode and countryName
		// the runtime already held.
		if (locale.getCountry().length() > 0) {
			runTime.countryCode = locale.getCountry();
			// The name is always in English whatever the phone's language, e.g. "DE" gives
			// "Germany".
			runTime.countryName = locale.getDisplayCountry(Locale.ENGLISH);
		}
	}

	/**
	 * The country code that the server's location service gives for this phone.
	 */
	public final String load(Activity activity) throws AppException {
		// activity is not used, and any AppException from the lookup reaches the caller.
		return new MemberService().getCountryCode();
	}
}
