package com.alibaba.android.aliexpress;

import com.alibaba.android.aliexpress.buzi.ServiceRegistry;

/**
 * Auth rules tied to the normal account session.
 */
public abstract class CommonAuthActivity extends BaseAuthActivity {

	@Override
	protected final boolean isLoggedIn() {
		return ServiceRegistry.sessionManager.isLoggedIn();
	}

	@Override
	protected final void trackSession() {
		super.trackSession();
		// Stores the same user id that currentSessionId returns, so the change check in
		// BaseAuthActivity compares like with like.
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

}
