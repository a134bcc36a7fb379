/*
 * Runs on the login task's thread. It requests the Facebook "me" profile through the activity's
 * helper and parses it, then asks the member service whether that Facebook id is already bound to
 * an account. The parsed user and the bound result go back together in a FacebookLoginData for
 * FacebookBindResultCallback.
 */
package com.alibaba.android.aliexpress;

import com.alibaba.android.aliexpress.buzi.ServiceRegistry;
import com.alibaba.android.aliexpress.error.AppException;
import com.alibaba.android.aliexpress.model.FacebookUser;
import com.alibaba.android.aliexpress.model.PartnerBoundResult;
import com.alibaba.android.aliexpress.model.PartnerUser;
import com.alibaba.android.aliexpress.parser.FacebookUserParser;

import java.io.IOException;
import java.util.concurrent.Callable;

final class FacebookUserFetcher implements Callable {
	
	final FacebookLoginListener listener;
	
	FacebookUserFetcher(FacebookLoginListener listener) {
		this.listener = listener;
	}

	@Override
	public Object call() throws AppException, IOException {
        String result = this.listener.activity.facebookHelper.request("me");
        FacebookUserParser parser = new FacebookUserParser(result);
        FacebookUser fbUser = parser.parse();
        System.out.println("facebookuser:" + fbUser.toString());
        
        // The partner record identifies the user by Facebook id, the fixed type "facebook" and the
        // Facebook e-mail.
        PartnerUser accountProfile = new PartnerUser();
        accountProfile.setPartnerUserId(fbUser.getId());
        accountProfile.setPartnerType("facebook");
        accountProfile.setEmail(fbUser.getEmail());
        
        PartnerBoundResult queryResult = ServiceRegistry.memberService.isPartnerUserBound(accountProfile);
        
        FacebookLoginData data = new FacebookLoginData();
        data.account = queryResult;
        data.fbUser = fbUser;
        
        return data;
	}
}
