package com.alibaba.android.aliexpress;

import com.alibaba.android.aliexpress.buzi.ServiceRegistry;
import com.alibaba.android.aliexpress.error.AppException;
import com.alibaba.android.aliexpress.model.ContactInfo2;

import java.util.concurrent.Callable;

/**
 * Builds a ContactInfo2 from the form values and the activity's Facebook user, then submits it
 * through the register service.
 */
final class FacebookRegisterCall implements Callable {
    final RegisterActivity activity;

    final String firstName;

    final String lastName;

    final String email;

    final String password;

    final String country;

    FacebookRegisterCall(RegisterActivity registerActivity, String str, String str2, String str3, String str4, String str5) {
        activity = registerActivity;
        firstName = str;
        lastName = str2;
        email = str3;
        password = str4;
        country = str5;
    }

    public Object call()
        throws AppException {
        ContactInfo2 contactinfo2 = new ContactInfo2();
        contactinfo2.setStreet(firstName);
        contactinfo2.setCountry(lastName);
        contactinfo2.setZipCode(email);
        contactinfo2.setCity(password);
        contactinfo2.setProvince(country);
        // Reads activity.facebookUser, so this must run only after a Facebook user is set; a null
        // user throws NullPointerException.
        contactinfo2.setPhone(activity.countryCode);
        contactinfo2.setMobile(activity.facebookUser.getId());
        // This remark marks the request as a Facebook registration.
        contactinfo2.setRemark("facebook");
        return ServiceRegistry.memberService.createAndBindPartnerUser(contactinfo2);
    }
}
