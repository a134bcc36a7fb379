/*
 * Base for screens that need a signed-in user, driven from onResume. Subclasses supply the login
 * check, the session and its id, and how to open sign-in. The flags returnToTabs, loginSucceeded
 * and sessionTracked, set by sign-in results and trackSession, decide on each resume whether to go
 * back to the tabs, authenticate or ask for sign-in.
 */
package com.alibaba.android.aliexpress;

import android.content.Intent;
import android.view.View;

import com.ali.andlabs.uiwidget.TitleBarActivity;

public abstract class BaseAuthActivity extends TitleBarActivity {

	protected boolean sessionTracked = false;
	protected boolean returnToTabs = false;
	boolean loginSucceeded = false;
	protected int trackedSessionId = -1;

	protected abstract void onAuthenticated(Object session);

	protected void onLoginCancelled() {
		returnToTabs = true;
	}

	protected abstract boolean isLoggedIn();

	/**
	 * Shows the screen's content once the signed-in user's data is there.
	 */
	protected final void showContent() {
		getContentLayout().setVisibility(View.VISIBLE);
	}

	protected void trackSession() {
		sessionTracked = true;
	}

	protected abstract void launchSignIn();

	protected abstract int currentSessionId();

	protected abstract Object currentSession();

	/**
	 * Hands the current session to onAuthenticated.
	 */
	protected void authenticate() {
		onAuthenticated(currentSession());
	}

	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		// Only results for request code 10001 change the flags; any other result is ignored.
		if (requestCode == 10001) {

			if (resultCode == RESULT_CANCELED) {
				onLoginCancelled();
			} else if (resultCode == RESULT_OK) {
				loginSucceeded = true;
			}
		}
	}

	protected void onResume() {
		// Checks run in priority order. For example, after a cancelled sign-in, returnToTabs opens
		// AliTabActivity with tab 0, and AliTabActivity.onNewIntent selects Home.
		super.onResume();
		if (returnToTabs) {
			returnToTabs = false;
			Intent intent = new Intent(this, AliTabActivity.class);
			intent.putExtra("com.alibaba.action.ACTION_TAB_CHANGE", 0);
			startActivity(intent);
		} else if (loginSucceeded) {
			// If the login result came back but the user still isn't logged in, loginSucceeded
			// stays true and is checked again on the next resume.
			if (isLoggedIn()) {
				authenticate();
				loginSucceeded = false;
			}
		} else if (sessionTracked) {
			if (isLoggedIn()) {
				int sessionId = currentSessionId();
				// After trackSession, authentication repeats only when the id changed; for
				// example, tracked 42 against current 57 re-authenticates, while 42 against 42
				// does nothing.
				if (trackedSessionId != sessionId) {
					authenticate();
				}
			} else {
				launchSignIn();
			}
		} else if (isLoggedIn()) {
			authenticate();
		} else {
			launchSignIn();
		}
	}
}
