/*
 * Plain mutable holder for a delivery address: recipient, phone, address line and postal code,
 * each read and written through a getter and setter pair with no checks.
 */
package com.alibaba.android.aliexpress.model;

/**
 * 物流地址
 */
public final class ShippingAddress {

    /**
     * Fields start null, so a getter returns null for any field whose setter never ran.
     */
    private String recipient;
    private String phone;
    private String addressLine;
    private String postalCode;

    public final String getRecipient() {
        return recipient;
    }
    public final void setRecipient(String recipient) {
        this.recipient = recipient;
    }
    public final String getPhone() {
        return phone;
    }
    public final void setPhone(String phone) {
        this.phone = phone;
    }
    public final String getAddressLine() {
        return addressLine;
    }
    public final void setAddressLine(String addressLine) {
        this.addressLine = addressLine;
    }
    public final String getPostalCode() {
        return postalCode;
    }
    public final void setPostalCode(String postalCode) {
        this.postalCode=postalCode;
    }
}
