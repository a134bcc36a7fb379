/*
 * Serializable holder for the profile that FacebookUserParser fills through the setters; the
 * getters expose id, first and last name and email, and toString prints all five fields.
 */
package com.alibaba.android.aliexpress.model;

import java.io.Serializable;

/**
 * A Facebook user's profile, as FacebookUserParser reads it.
 */
public final class FacebookUser implements Serializable {
	
    /**
     * Every field stays null until set.
     */
    private String id;
    private String name;
    private String firstName;
    private String lastName;
    private String email;

    public final String getId() {
        return id;
    }
    public final void setId(String id) {
        this.id=id;
    }
    public final String getFirstName() {
        return firstName;
    }
    /**
     * Name has no getter, so it can only be read back through toString.
     */
    public final void setName(String name) {
    	this.name = name;
    }
    public final String getLastName() {
        return lastName;
    }
    public final void setFirstName(String firstName) {
        this.firstName=firstName;
    }
    public final String getEmail() {
        return email;
    }
    public final void setLastName(String lastName) {
        this.lastName=lastName;
    }
    public final void setEmail(String email) {
        this.email = email;
    }
    
    /**
     * Null fields print as "null". For id 7 and only the email set, this gives
     * "[id=7\nname=null\n...email=a@b]\n".
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        // Builds one line per field and closes with "]" after email; the keys use first_name and
        // last_name rather than the field names.
        sb.append("[id=").append(this.id).append("\n")
                  .append("name=").append(this.name).append("\n")
                  .append("first_name=").append(this.firstName).append("\n")
                  .append("last_name=").append(this.lastName).append("\n")
                  .append("email=").append(this.email).append("]\n");
        return sb.toString();
    }
}
