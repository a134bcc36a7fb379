/*
 * Mutable pair of key and value strings, both null until set; equals is not overridden, so
 * instances compare by identity.
 */
package com.alibaba.android.aliexpress.model;

public final class KeyValuePair {

    private String key;
    private String value;

    public final String getKey() {
        return this.key;
    }

    public final void setKey(final String key) {
        this.key = key;
    }

    public final String getValue() {
        return this.value;
    }

    public final void setValue(final String value) {
        this.value = value;
    }

}
