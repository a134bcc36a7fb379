package com.alibaba.android.aliexpress.model;

import java.io.Serializable;

/**
 * The ContactInfo class object holds contact information.
 * 
 */
public final class ContactInfo implements Serializable {
	
	/**
	 * All fields start null. Only address, country and zipCode can be read back through getters
	 * here.
	 */
	private String name;

    private String address;

    private String city;

    private String state;

    private String country;

    private String zipCode;

    private String phone;
    
    private String email;
    
    /**
     * The type is a raw int with no named values in this class, and it stays 0 until setType is
     * called.
     */
    private int type;

    /**
     * @return Returns the address.
     */
    public final String getAddress() {
        return address;
    }

    /**
     * @param type The type to set.
     */
    public final void setType(int type) {
        this.type = type;
    }

    /**
     * @param name The name to set.
     */
    public final void setName(String name) {
        this.name = name;
    }

    /**
     * @return The country to get.
     */
    public final String getCountry() {
        return country;
    }

    /**
     * @param address The address to set.
     */
    public final void setAddress(String address) {
        this.address = address;
    }

    /**
     * @param city The city to set.
     */
    public final void setCity(String city) {
        this.city = city;
    }

    /**
     * @param country The country to set.
     */
    public final void setCountry(String country) {
        this.country = country;
    }

    /**
     * @return The zipCode to get.
     */
    public final String getZipCode() {
        return zipCode;
    }

    /**
     * @param state The state to set.
     */
    public final void setState(String state) {
        this.state = state;
    }

    /**
     * @param zipCode The zipCode to set.
     */
    public final void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    /**
     * @param email The email to set.
     */
    public final void setEmail(String email) {
        this.email = email;
    }

    /**
     * @param phone The phone to set.
     */
    public final void setPhone(String phone) {
        this.phone = phone;
    }

}
