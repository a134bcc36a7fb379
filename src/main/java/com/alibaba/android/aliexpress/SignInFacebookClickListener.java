/*
 * Starts Facebook authorization with the app's permission list; the dialog outcome goes to a new
 * FacebookLoginListener bound to this sign-in activity.
 */
package com.alibaba.android.aliexpress;

import android.view.View;

import com.alibaba.android.aliexpress.settings.Permissions;

final class SignInFacebookClickListener implements View.OnClickListener {

	final SignInActivity activity;
	
	SignInFacebookClickListener(SignInActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.facebookHelper.authorize(this.activity, Permissions.PERMISSIONS, new FacebookLoginListener(activity));
	}
}
