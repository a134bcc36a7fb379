/*
 * Holds one postal address as mutable string fields plus an integer id and version, and can be
 * serialized. Most methods are plain accessors. copyFrom overwrites every field of this instance
 * from another one. joinCodes builds a hyphen-terminated chain from the three region codes, using
 * isBlank to skip empty ones, and getFullName joins the two name parts. No method checks or
 * normalizes a value when it is set.
 */
package com.alibaba.android.aliexpress.model;

import java.io.Serializable;

public final class Address implements Serializable {

    private String firstName;
    private String lastName;
    private String phone;
    /**
     * Numeric identifier, 0 until setId or copyFrom assigns it; copyFrom carries it over, so a
     * copy has the same id as its source.
     */
    private int id;

    private String countryCode;
    private String postalCode;
    private String countryName;
    private String mobileNo;

    private String province;
    private String city;
    private String district;

    private String addressLine1;
    private String addressLine2;

    private String stateCode;
    private String cityCode;
    private String districtCode;

    private String zipCode;
    private String streetAddress;

    /**
     * Integer version, 0 on a new instance; only setVersion and copyFrom change it, and nothing
     * here increments it.
     */
    private int version;

    /**
     * Treats null, the empty string and whitespace-only text alike as blank, because trim removes
     * leading and trailing characters at or below a space; for example " \t" is blank while " a "
     * is not.
     */
    private static boolean isBlank(final String str) {
        return str == null || str.trim().length() == 0;
    }

    public final String getAddressLine1() {
        return addressLine1;
    }

    public final void setVersion(final int version) {
        this.version = version;
    }

    /**
     * Overwrites all nineteen fields in place with the values of someone, including id and
     * version, so this object keeps its identity but afterwards matches the source field for
     * field. String fields end up sharing the same immutable String objects. A null argument
     * throws NullPointerException on the first field read.
     */
    public final void copyFrom(final Address someone) {
        this.id = someone.id;
        this.streetAddress = someone.streetAddress;
        this.firstName = someone.firstName;
        this.lastName = someone.lastName;
        this.phone = someone.phone;
        this.province = someone.province;
        this.city = someone.city;
        this.district = someone.district;
        this.addressLine1 = someone.addressLine1;
        this.addressLine2 = someone.addressLine2;
        this.countryCode = someone.countryCode;
        this.postalCode = someone.postalCode;
        this.countryName = someone.countryName;
        this.mobileNo = someone.mobileNo;
        this.stateCode = someone.stateCode;
        this.cityCode = someone.cityCode;
        this.districtCode = someone.districtCode;
        this.zipCode = someone.zipCode;
        this.version = someone.version;
    }

    public final void setAddressLine1(final String addressLine1) {
        this.addressLine1 = addressLine1;
    }

    public final int getVersion() {
        return this.version;
    }

    public final void setZipCode(final String zipCode) {
        this.zipCode = zipCode;
    }

    public final void setId(final int id) {
        this.id = id;
    }

    public final String getStateCode() {
        return this.stateCode;
    }

    public final void setStateCode(final String stateCode) {
        this.stateCode = stateCode;
    }

    public final String getCityCode() {
        return this.cityCode;
    }

    public final void setCityCode(final String cityCode) {
        this.cityCode = cityCode;
    }

    public final String getDistrictCode() {
        return this.districtCode;
    }

    public final void setDistrictCode(final String districtCode) {
        this.districtCode = districtCode;
    }

    public final String getCountryCode() {
        return this.countryCode;
    }

    public final void setCountryCode(final String countryCode) {
        this.countryCode = countryCode;
    }

    public final String getPostalCode() {
        return this.postalCode;
    }

    public final void setPostalCode(final String postalCode) {
        this.postalCode = postalCode;
    }

    public final String getCountryName() {
        return this.countryName;
    }

    public final void setCountryName(final String countryName) {
        this.countryName = countryName;
    }

    public final String getMobileNo() {
        return this.mobileNo;
    }

    public final void setMobileNo(final String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public final String getStreetAddress() {
        return this.streetAddress;
    }

    public final void setStreetAddress(final String streetAddress) {
        this.streetAddress = streetAddress;
    }

    public final String getCity() {
        return this.city;
    }

    public final void setCity(final String city) {
        this.city = city;
    }

    public final String getDistrict() {
        return this.district;
    }

    public final void setDistrict(final String district) {
        this.district = district;
    }

    public final String getProvince() {
        return this.province;
    }

    public final void setProvince(final String province) {
        this.province = province;
    }

    public final String getAddressLine2() {
        return this.addressLine2;
    }

    public final void setAddressLine2(final String addressLine2) {
        this.addressLine2 = addressLine2;
    }

    /**
     * Appends each non-blank code followed by a hyphen, in state, city, district order, so the
     * result ends with a hyphen unless all three are blank, in which case it is empty. Example:
     * stateCode "CA", cityCode "  " and districtCode "07" give "CA-07-". Non-blank codes are
     * appended untrimmed, so surrounding spaces are kept.
     */
    public final String joinCodes() {
        final StringBuilder codes = new StringBuilder();
        if (!isBlank(this.stateCode)) {
            codes.append(this.stateCode).append("-");
        }
        if (!isBlank(this.cityCode)) {
            codes.append(this.cityCode).append("-");
        }
        if (!isBlank(this.districtCode)) {
            codes.append(this.districtCode).append("-");
        }
        return codes.toString();
    }

    public final void setFirstName(final String firstName) {
        this.firstName = firstName;
    }

    /**
     * Joins first and last name with one space and no trimming; a null part appears as the text
     * null through string concatenation, so firstName "Lee" with no last name yields "Lee null".
     */
    public final String getFullName() {
        return this.firstName + " " + this.lastName;
    }

    public final void setLastName(final String lastName) {
        this.lastName = lastName;
    }

    public final String getFirstName() {
        return this.firstName;
    }

    public final void setPhone(final String phone) {
        this.phone = phone;
    }

    public final String getLastName() {
        return this.lastName;
    }

    public final String getPhone() {
        return this.phone;
    }

    public final int getId() {
        return id;
    }

}
