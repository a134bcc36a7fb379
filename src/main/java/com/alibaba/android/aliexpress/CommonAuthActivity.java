/*
 * Ties BaseAuthActivity to the general member session in ServiceRegistry.sessionManager.
 * authenticate first checks expiry; an expired session is renewed in a background task with the
 * refresh token before onAuthenticated runs.
 */
package com.alibaba.android.aliexpress;

import com.ali.andlabs.task.DownloadListener;
import com.alibaba.android.aliexpress.buzi.ServiceRegistry;
import com.alibaba.android.aliexpress.error.AppException;
import com.alibaba.android.aliexpress.model.LoginInfo;
import com.alibaba.android.aliexpress.model.MessageRecord;

import java.util.concurrent.Callable;

public abstract class CommonAuthActivity extends BaseAuthActivity {

	@Override
	protected final boolean isLoggedIn() {
		return ServiceRegistry.sessionManager.isLoggedIn();
	}

	@Override
	protected final void trackSession() {
		super.trackSession();
		// Stores the member sequence, the same value currentSessionId returns, so onResume
		// compares like with like.
		this.trackedSessionId = ServiceRegistry.sessionManager.getLoginInfo().getMemberSeq();
	}

	@Override
	protected final void launchSignIn() {
		SignInActivity.launchNormalLogin(this);
	}

	@Override
	protected final int currentSessionId() {
		return ServiceRegistry.sessionManager.getLoginInfo().getMemberSeq();
	}

	@Override
	protected final Object currentSession() {
		return ServiceRegistry.sessionManager.getLoginInfo();
	}

	/**
	 * An expired access token is first renewed in the background with the refresh token; a
	 * refused renewal ends the session and asks for sign-in.
	 */
	@Override
	protected final void authenticate() {
		// A session that hasn't expired goes straight to BaseAuthActivity.authenticate with the
		// current login info.
		if (!ServiceRegistry.sessionManager.isExpired()) {
			super.authenticate();
			return;
		}
		// Captured once, so the task and its listener read and update the same LoginInfo object.
		final LoginInfo loginInfo = ServiceRegistry.sessionManager.getLoginInfo();
		runTask(new Callable() {
			public Object call() throws AppException {
				return ServiceRegistry.memberService.refreshAccessToken(loginInfo.getRefreshToken(), loginInfo.getMemberSeq());
			}
		}, new DownloadListener() {
			public void onResult(Object result) {
				MessageRecord renewed = (MessageRecord) result;
				// On success, the renewed record is written into loginInfo and that object is
				// passed to onAuthenticated; a refused renewal clears the session before sign-in
				// opens. Task errors go to ActivityErrorCallback.
				if (renewed.isSuccessWithCode()) {
					renewed.writeTo(loginInfo);
					onAuthenticated(loginInfo);
				} else {
					ServiceRegistry.sessionManager.clearSession();
					launchSignIn();
				}
			}
		}, new ActivityErrorCallback(this));
	}

}
