package com.alibaba.android.aliexpress;

import android.os.Bundle;

import com.a.a.a;
import com.a.a.d;
import com.a.a.e;
import com.alibaba.android.aliexpress.country.ToastHelper;

/**
 * Listener for the login started from the sign-in screen. Dialog and service errors are shown as
 * toasts.
 */
public final class FacebookLoginListener implements d {
    
	final SignInActivity activity;
    
	public FacebookLoginListener(SignInActivity activity) {
		this.activity = activity;
	}
    
	@Override
	public void a() {
	}

	@Override
	public void a(Bundle bundle) {
		// On completion, hands the activity a user fetcher, a bind-result callback and an error
		// callback.
		SignInActivity.runLoginTask(activity, new FacebookUserFetcher(this), new FacebookBindResultCallback(this), new FacebookErrorCallback(this));
	}

	@Override
	public void a(a dialogError) {
        String errMsg = dialogError.getMessage();
        ToastHelper.show(activity, "DialogError :" + errMsg);
	}

	@Override
	public void a(e facebookError) {
        StringBuilder sb = new StringBuilder();
        sb.append("FacebookError code:");
        sb.append(facebookError.a());
        sb.append(" type:");
        sb.append(facebookError.b());
        sb.append(" message:");
        sb.append(facebookError.getMessage());
        
        ToastHelper.show(activity, sb.toString());
	}
}
