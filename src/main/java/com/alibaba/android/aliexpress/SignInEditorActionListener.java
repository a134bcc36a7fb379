/*
 * Submits the login from the keyboard: every editor action, whatever its id or key event, calls
 * submitLogin.
 */
package com.alibaba.android.aliexpress;

import android.view.KeyEvent;
import android.widget.TextView;

final class SignInEditorActionListener implements TextView.OnEditorActionListener {
	
	final SignInActivity activity;
	
	SignInEditorActionListener(SignInActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onEditorAction(TextView textView, int id, KeyEvent keyEvent) {
        this.activity.submitLogin();
        // Returning true marks the action as consumed.
        return true;
	}
}
