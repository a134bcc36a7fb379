/*
 * Builds a UserProfile from the registration form fields and the country code found earlier, then
 * submits it through MemberService.register.
 */
package com.alibaba.android.aliexpress;

import com.alibaba.android.aliexpress.buzi.ServiceRegistry;
import com.alibaba.android.aliexpress.error.AppException;
import com.alibaba.android.aliexpress.model.UserProfile;

import java.util.concurrent.Callable;

final class RegisterTask implements Callable {

    final RegisterActivity activity;
    // input
    final String email;
    final String password;
    final String firstName;
    final String lastName;
    final String confirmPassword;
    
    RegisterTask(RegisterActivity activity, String email,
            String password, String firstName, String lastName, String confirmPassword) {
        this.activity = activity;
        
        this.email = email;
        this.password = password;
        this.firstName = firstName;
        this.lastName = lastName;
        this.confirmPassword = confirmPassword;
    }

    @Override
    public Object call() throws AppException {
        // Each input goes into the setter shown: email, password, first name, last name and
        // confirm password in turn, then activity.countryCode.
        UserProfile profile = new UserProfile();
        profile.setNickName(email);
        profile.setLanguage(password);
        profile.setAvatarUrl(firstName);
        profile.setCountry(lastName);
        profile.setPhone(confirmPassword);
        // countryCode is whatever CountryCodeTask left on the activity; if the lookup failed or
        // returned "CN", it keeps its earlier value.
        profile.setEmail(activity.countryCode);
        
        return ServiceRegistry.memberService.register(profile);
    }
}
