/*
 * A Callable whose call packs the five form strings and two values read from the activity into one
 * PartnerRegistration, then returns what createAndBindPartnerUser returns. An AppException from
 * the service passes to whoever runs it.
 */
package com.alibaba.android.aliexpress;

import com.alibaba.android.aliexpress.buzi.ServiceRegistry;
import com.alibaba.android.aliexpress.error.AppException;
import com.alibaba.android.aliexpress.model.PartnerRegistration;

import java.util.concurrent.Callable;

/**
 * Builds a PartnerRegistration from the form values and the activity's Facebook user, then
 * submits it through the register service.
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
        PartnerRegistration registration = new PartnerRegistration();
        // The form values go into address-named setters in constructor order: email to street,
        // first name to country, last name to zip code, password to city and confirm password to
        // province.
        registration.setStreet(email);
        registration.setCountry(firstName);
        registration.setZipCode(lastName);
        registration.setCity(password);
        registration.setProvince(confirmPassword);
        registration.setPhone(activity.countryCode);
        // facebookUser is read when call runs, not at construction, so it must be set on the
        // activity by then.
        registration.setMobile(activity.facebookUser.getId());
        registration.setRemark("facebook");
        return ServiceRegistry.memberService.createAndBindPartnerUser(registration);
    }
}
