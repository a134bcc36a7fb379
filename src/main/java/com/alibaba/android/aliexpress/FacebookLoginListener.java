/*
 * Receives the outcome of the Facebook authorize dialog started from the sign-in screen. On
 * completion it runs a login task whose worker, result callback and error callback all share this
 * listener and so reach the same activity. Dialog and Facebook errors are shown as toasts, and a
 * cancel does nothing.
 */
package com.alibaba.android.aliexpress;

import android.os.Bundle;

import com.facebook.android.DialogError;
import com.facebook.android.Facebook;
import com.facebook.android.FacebookError;
import com.alibaba.android.aliexpress.country.ToastHelper;

public final class FacebookLoginListener implements Facebook.DialogListener {
    
	final SignInActivity activity;
    
	public FacebookLoginListener(SignInActivity activity) {
		this.activity = activity;
	}
    
	@Override
	public void onCancel() {
	}

	@Override
	public void onComplete(Bundle bundle) {
		// The Bundle from the dialog is not read here; the fetcher makes its own request through
		// the activity's facebookHelper.
		SignInActivity.runLoginTask(activity, new FacebookUserFetcher(this), new FacebookBindResultCallback(this), new FacebookErrorCallback(this));
	}

	@Override
	public void onError(DialogError dialogError) {
        String errMsg = dialogError.getMessage();
        ToastHelper.show(activity, "DialogError :" + errMsg);
	}

	@Override
	public void onFacebookError(FacebookError facebookError) {
        StringBuilder sb = new StringBuilder();
        sb.append("FacebookError code:");
        sb.append(facebookError.getErrorCode());
        sb.append(" type:");
        sb.append(facebookError.getErrorType());
        sb.append(" message:");
        sb.append(facebookError.getMessage());
        
        ToastHelper.show(activity, sb.toString());
	}
}
