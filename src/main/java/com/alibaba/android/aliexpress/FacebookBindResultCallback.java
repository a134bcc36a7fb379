/*
 * Handles the outcome of the Facebook bound check. It receives the FacebookLoginData built by
 * FacebookUserFetcher and checks its bound result. It then logs in, switches the sign-in form to
 * binding an existing account, or starts registration. It writes directly into the SignInActivity
 * fields it reaches through the listener.
 */
package com.alibaba.android.aliexpress;

import android.view.View;

import com.ali.andlabs.task.DownloadListener;
import com.alibaba.android.aliexpress.model.ErrorHandler;
import com.alibaba.android.aliexpress.model.PartnerBoundResult;

final class FacebookBindResultCallback implements DownloadListener {

	final FacebookLoginListener listener;
	
	FacebookBindResultCallback(FacebookLoginListener listener) {
		this.listener = listener;
	}

	@Override
	public void onResult(Object paramObject) {
        FacebookLoginData result = (FacebookLoginData) paramObject;
        PartnerBoundResult queryResult = result.account;
        if (ErrorHandler.instance.checkResult(listener.activity, queryResult)) {
            return;
        }
        
        // If bound, log in directly. Otherwise, if the e-mail is registered, switch the form to bind
        // mode with the user's email and a cleared password. Otherwise start registration.
        if (queryResult.isBound()) {
        	SignInActivity.saveAccountAndFinish(listener.activity, queryResult);
		} else {
			if (queryResult.isEmailRegistered()) {
				// Hiding the Facebook and join areas leaves only the e-mail and password form; the
				// account stored below is where SignInLoginCallable later reads the Facebook id
				// from.
				listener.activity.facebookLayout.setVisibility(View.INVISIBLE);
				listener.activity.joinLayout.setVisibility(View.INVISIBLE);
				listener.activity.hintText.setText(R.string.sign_hint_fbbind);
				listener.activity.loginNameInput.setText(result.fbUser.getEmail());
				listener.activity.passwordInput.setText("");
				listener.activity.loginType = "facebook";
				listener.activity.account = result.fbUser;
			} else {
                RegisterActivity.startFacebookRegister(listener.activity, result.fbUser);
			}
		}
	}
}
