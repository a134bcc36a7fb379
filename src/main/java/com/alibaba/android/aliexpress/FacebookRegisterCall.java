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

    final String email;

    final String firstName;

    final String lastName;

    final String password;

    final String confirmPassword;

    FacebookRegisterCall(RegisterActivity activity, String email, String firstName, String lastName, String password, String confirmPassword) {
        this.activity = activity;
        this.email = email;
        this.firstName = firstName;
        this.lastName = lastName;
        this.password = password;
        this.confirmPassword = confirmPassword;
    }

    public Object call()
        throws AppException {
        ContactInfo2 contactinfo2 = new ContactInfo2();
        contactinfo2.setStreet(email);
        contactinfo2.setCountry(firstName);
        contactinfo2.setZipCode(lastName);
        contactinfo2.setCity(password);
        contactinfo2.setProvince(confirmPassword);
        // Reads activity.facebookUser, so this must run only after a Facebook user is set; a null
        // user throws NullPointerException.
        contactinfo2.setPhone(activity.countryCode);
        contactinfo2.setMobile(activity.facebookUser.getId());
        // This remark marks the request as a Facebook registration.
        contactinfo2.setRemark("facebook");
        return ServiceRegistry.commerceService.queryBalance(contactinfo2);
    }
}
