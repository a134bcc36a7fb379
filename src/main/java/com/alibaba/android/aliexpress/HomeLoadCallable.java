/*
 * Background load of the home data. It picks the country code and member sequence, passes them
 * with the activity to the home service, and lets the service's AppException propagate to whoever
 * runs it.
 */
package com.alibaba.android.aliexpress;

import com.alibaba.android.aliexpress.buzi.service.HomeService;
import com.alibaba.android.aliexpress.buzi.ServiceRegistry;
import com.alibaba.android.aliexpress.buzi.SessionManager;
import com.alibaba.android.aliexpress.error.AppException;
import com.alibaba.android.aliexpress.model.LoginInfo;

import java.util.concurrent.Callable;

final class HomeLoadCallable implements Callable
{
	final HomeActivity activity;

	HomeLoadCallable( HomeActivity activity )
	{
		this.activity = activity;
	}

	@Override
	public final Object call() throws AppException
	{
		String countryCode = ServiceRegistry.memberService.getCountryCode();
		// Null, empty and "CN" codes become "US". For example, "CN" loads as "US", while "DE" is
		// kept.
		if ( countryCode == null || countryCode.equals( "CN" ) || countryCode.equals( "" ) )
			countryCode = "US";

		LoginInfo loginInfo = SessionManager.getLoginInfo();

		int memberSeq;
		// -1 is passed as the member sequence when there is no login info.
		if ( loginInfo != null )
			memberSeq = loginInfo.getMemberSeq();
		else
			memberSeq = -1;

		return HomeService.load( activity, countryCode, memberSeq );
	}
}
