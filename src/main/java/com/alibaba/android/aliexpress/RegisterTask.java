package com.alibaba.android.aliexpress;

import com.alibaba.android.aliexpress.buzi.ServiceRegistry;
import com.alibaba.android.aliexpress.error.AppException;
import com.alibaba.android.aliexpress.model.UserProfile;

import java.util.concurrent.Callable;

/**
 * Builds a profile from the captured form fields and registers it.
 */
final class RegisterTask implements Callable {

    final RegisterActivity activity;
    // input
    final String account;
    final String password;
    final String firstName;
    final String lastName;
    final String phoneNumber;
    
    RegisterTask(RegisterActivity activity, String bxAccount,
            String passwd, String firstName, String lastName, String phone) {
        this.activity = activity;
        
        this.account = bxAccount;
        this.password = passwd;
        this.firstName = firstName;
        this.lastName = lastName;
        this.phoneNumber = phone;
    }

    @Override
    public Object call() throws AppException {
        UserProfile profile = new UserProfile();
        profile.setNickName(account);
        profile.setLanguage(password);
        profile.setAvatarUrl(firstName);
        profile.setCountry(lastName);
        profile.setPhone(phoneNumber);
        // countryCode is read at call time, so a value set before the task runs is included.
        profile.setEmail(activity.countryCode);
        
        return ServiceRegistry.memberService.register(profile);
    }
}
