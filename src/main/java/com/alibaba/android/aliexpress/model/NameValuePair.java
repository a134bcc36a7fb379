/*
 * Mutable name and value strings; the fields are package-private, so classes in this package can
 * read and write them directly as well as through the accessors.
 */
package com.alibaba.android.aliexpress.model;

public final class NameValuePair {

    String name;
    String value;

    public final String getName() {
        return name;
    }

    public final void setName(final String name) {
        this.name = name;
    }

    public final String getValue() {
        return value;
    }

    public final void setValue(final String value) {
        this.value = value;
    }

}
