/*
 * Static access to the current sign-in, read from AERunTime on every call rather than cached, so a
 * change made there shows at once in isLoggedIn and getSessionId.
 */
package com.alibaba.android.aliexpress.buzi;

import com.alibaba.android.aliexpress.model.LoginInfo;

/**
 * The signed-in user's session, kept on the AERunTime instance: there is none before the
 * Application's onCreate or after clearSession.
 */
public final class SessionManager {

	/**
	 * The singleton holds no state; it exists so that getSessionId can be called as an instance
	 * method.
	 */
	private static final SessionManager INSTANCE = new SessionManager();

	private SessionManager() {
	}

	public static SessionManager getInstance() {
		return INSTANCE;
	}

	public static LoginInfo getLoginInfo() {
		AERunTime runTime = AERunTime.getInstance();
		return runTime == null ? null : runTime.getUserInfo();
	}

	/**
	 * Signed in means a session with an access token.
	 */
	public static boolean isLoggedIn() {
		LoginInfo loginInfo = getLoginInfo();
		return loginInfo != null && loginInfo.getAccessToken() != null;
	}

	/**
	 * Signed out of the shop only: the trade session stays for TradeManagerService, whose
	 * onDestroy signs it out of the message server and clears it.
	 */
	public static void clearSession() {
		AERunTime runTime = AERunTime.getInstance();
		if (runTime != null) {
			runTime.setUserInfo(null);
		}
	}

	/**
	 * The access token has expired once its lifetime has passed since the local sign-in time.
	 */
	public static boolean isExpired() {
		LoginInfo loginInfo = getLoginInfo();
		// Both sides are in milliseconds: with a sign-in at 1,000,000 and a timeout of 3,600,000,
		// the token counts as expired from 4,600,000 on, because the test is >=. A login info must
		// be present.
		return System.currentTimeMillis() - loginInfo.getAuthorizedTimeLocal() >= loginInfo.getAccessTokenTimeOut();
	}

	/**
	 * The access token identifies the session; null when signed out.
	 */
	public final String getSessionId() {
		LoginInfo loginInfo = getLoginInfo();
		return loginInfo == null ? null : loginInfo.getAccessToken();
	}
}
