/*
 * Any click opens the registration screen from the sign-in activity through
 * RegisterActivity.startRegister.
 */
package com.alibaba.android.aliexpress;

import android.view.View;

final class SignInRegisterClickListener implements View.OnClickListener {

	final SignInActivity activity;
	
	SignInRegisterClickListener(SignInActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		RegisterActivity.startRegister(this.activity);
	}
}
