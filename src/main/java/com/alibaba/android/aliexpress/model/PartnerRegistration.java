/*
 * Mutable holder for a postal address, two contact numbers and a remark. FacebookRegisterCall sets
 * the fields and the registration call reads them back through the getters. The class is neither
 * Serializable nor Parcelable, so an instance lives only inside one process and cannot be put in
 * an Intent as it is.
 */
package com.alibaba.android.aliexpress.model;

/**
 * The sign-up of a member bound to a partner user, as FacebookRegisterCall fills it.
 */
public final class PartnerRegistration {

    /**
     * Plain holder with no validation. Every field stays null until its setter runs, and setters
     * accept null or empty values unchanged.
     */
    private String street;
    private String city;
    private String province;
    /**
     * Stored as given; no code or name format is checked here.
     */
    private String country;
    private String zipCode;
    private String phone;
    /**
     * Phone and mobile are separate plain texts, and no number format is enforced on either.
     */
    private String mobile;
    private String remark;
    
    /**
     * Getters return exactly what was set, or null if nothing was.
     */
    public final String getStreet() {
        return street;
    }
    public final void setStreet(String street) {
        this.street = street;
    }
    public final String getCity() {
        return city;
    }
    public final void setCity(String city) {
        this.city = city;
    }
    public final String getProvince() {
        return province;
    }
    public final void setProvince(String province) {
        this.province = province;
    }
    public final String getCountry() {
        return country;
    }
    public final void setCountry(String country) {
        this.country = country;
    }
    public final String getZipCode() {
        return zipCode;
    }
    public final void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }
    public final String getPhone() {
        return phone;
    }
    public final void setPhone(String phone) {
        this.phone = phone;
    }
    public final String getMobile() {
        return mobile;
    }
    public final void setMobile(String mobile) {
        this.mobile = mobile;
    }
    public final String getRemark() {
        return remark;
    }
    public final void setRemark(String remark) {
        this.remark = remark;
    }
}
