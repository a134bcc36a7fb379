/*
 * Any click it receives submits the sign-in form through the activity's submitLogin.
 */
package com.alibaba.android.aliexpress;

import android.view.View;

final class SignInButtonClickListener implements View.OnClickListener {

	final SignInActivity activity;
	
	SignInButtonClickListener(SignInActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		this.activity.submitLogin();
	}
}
