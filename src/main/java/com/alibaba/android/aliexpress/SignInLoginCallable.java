/*
 * Binds the Facebook account held by the activity to the e-mail and password typed in, calling the
 * member service on the task thread and returning its result.
 */
package com.alibaba.android.aliexpress;

import com.alibaba.android.aliexpress.buzi.ServiceRegistry;
import com.alibaba.android.aliexpress.error.AppException;
import com.alibaba.android.aliexpress.model.ProfileInfo;

import java.util.concurrent.Callable;

final class SignInLoginCallable implements Callable {

	final SignInActivity activity;
	final String email;
	final String password;
    
    SignInLoginCallable(SignInActivity activity, String email, String password) {
    	this.activity = activity;
    	this.email = email;
    	this.password = password;
    }
    
	@Override
	public Object call() throws AppException {
        // Values go into ProfileInfo as follows: email in nickName, password in avatarUrl, the
        // partner type in language and the Facebook id in country.
        ProfileInfo profileInfo = new ProfileInfo();
        profileInfo.setNickName(this.email);
        profileInfo.setAvatarUrl(this.password);
        profileInfo.setLanguage("facebook");
        // activity.account must already be set, as FacebookBindResultCallback does, before this
        // runs.
        profileInfo.setCountry(this.activity.account.getId());
        return ServiceRegistry.memberService.bindPartnerUser(profileInfo);
	}

}
